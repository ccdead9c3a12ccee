/*
 * Shows the company details from AccountHelper's stored user info once, when the view is set up. A
 * null user info leaves all four fields empty.
 */
package com.bellerio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityCompanyBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.utils.helper.AccountHelper

/**
 * 说明：企业信息
 */
@Route(path = "/account/CompanyActivity")
class CompanyActivity : BaseTitleActivity<ActivityCompanyBinding>() {

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("企业信息").build()
        //获取模型
        val model = AccountHelper.getUserInfo()
        binding.tvCompany.text = model?.company
        binding.tvContactName.text = model?.contactName
        binding.tvIdCard.text = model?.contactIdcard
        binding.tvAddress.text = model?.address
    }
}
