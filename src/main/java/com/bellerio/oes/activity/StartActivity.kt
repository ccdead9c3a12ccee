package com.bellerio.oes.activity

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.utils.helper.AccountHelper

/**
 * The launcher: a signed-in account goes to the main page, anyone else to login.
 */
@Route(path = "/app/StartActivity")
class StartActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageParams.navigate(this, if (AccountHelper.isLogin()) "/app/MainActivity" else "/account/LoginActivity", null)
        finish()
    }
}
