/*
 * Reuses BusinessLicenseActivity's single-image upload page and only changes its title through
 * pageTitle.
 */
package com.bellerio.account.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 说明：法人身份证
 */
@Route(path = "/account/LegalLicenseActivity")
class LegalLicenseActivity : BusinessLicenseActivity() {
    override val pageTitle = "法人身份证"
}
