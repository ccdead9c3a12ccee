/*
 * Offers the three steps of company verification: business license, legal representative ID, and
 * attorney letter. The activity itself is the click listener for all three rows, and onClick
 * routes by view id to each page. Any other id does nothing.
 */
package com.bellerio.account.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityCompanySubmitBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 说明：企业认证
 */
@Route(path = "/account/CompanySubmitActivity")
class CompanySubmitActivity : BaseTitleActivity<ActivityCompanySubmitBinding>(), View.OnClickListener {

    override fun initView() {
        super.initView()
        //标题
        titleBuilder.setTitle("企业认证").build()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.llBusiness, binding.llLegal, binding.llAttorney)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_business -> navigate("/account/BusinessLicenseActivity")
            R.id.ll_legal -> navigate("/account/LegalLicenseActivity")
            R.id.ll_attorney -> navigate("/account/AttorneyActivity")
        }
    }
}
