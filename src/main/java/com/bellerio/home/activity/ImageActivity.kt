/*
 * Shows a single image, passing the "filePath" extra to the app's image loader to fill the
 * background view.
 */
package com.bellerio.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.imageloader.ImageLoader
import com.bellerio.home.databinding.ActivityImageBinding

/**
 * 说明：查看图片
 */
@Route(path = "/home/ImageActivity")
class ImageActivity : BaseActivity<ActivityImageBinding>() {

    override fun initData() {
        super.initData()
        ImageLoader.getInstance().load(binding.ivBg, intent.getStringExtra("filePath"))
    }
}
