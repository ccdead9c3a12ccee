/*
 * Fills the about page when its view is set up. The title bar gets its label, the app name comes
 * from the string resources, and the version shows as ApiConfig's version name after a V.
 */
package com.bellerio.account.activity

import app.common.config.ApiConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityAboutUsBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 说明：关于我们
 */
@Route(path = "/account/AboutUsActivity")
class AboutUsActivity : BaseTitleActivity<ActivityAboutUsBinding>() {

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("关于我们").build()
        binding.tvAppName.text = getString(R.string.app_name)
        binding.tvVersion.text = "V" + ApiConfig.versionName
    }
}
