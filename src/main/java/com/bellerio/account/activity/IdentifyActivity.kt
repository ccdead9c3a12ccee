/*
 * Lets the user choose between personal and company verification. Both rows share this activity as
 * their click listener, and onClick routes by view id to PersonSubmitActivity or
 * CompanySubmitActivity.
 */
package com.bellerio.account.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityIdentifyBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 说明：实名认证（选择认证类型）
 */
@Route(path = "/account/IdentifyActivity")
class IdentifyActivity : BaseTitleActivity<ActivityIdentifyBinding>(), View.OnClickListener {

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("实名认证").build()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.llPerson, binding.llCompany)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_person -> navigate("/account/PersonSubmitActivity")
            R.id.ll_company -> navigate("/account/CompanySubmitActivity")
        }
    }
}
