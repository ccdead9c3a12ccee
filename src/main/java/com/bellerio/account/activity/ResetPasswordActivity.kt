/*
 * Resets a password by SMS code. Tapping send asks the presenter for a code for the typed mobile
 * number, and the presenter hands a token back through showSmsToken. Tapping reset then sends the
 * number, code, token and both password entries to the presenter, with no check made here first.
 */
package com.bellerio.account.activity

import account.presenter.ResetPasswordPresenter
import account.presenter.view.ResetPasswordContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityResetPasswordBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 说明：忘记密码，通过短信验证码重置
 */
@Route(path = "/account/ResetPasswordActivity")
class ResetPasswordActivity : BaseTitleActivity<ActivityResetPasswordBinding>(), ResetPasswordContract.View {

    private val presenter by lazy { createPresenter(ResetPasswordPresenter::class.java) }
    /**
     * Null until showSmsToken is called; each later call replaces it.
     */
    private var smsToken: String? = null

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("找回密码").build()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSendCode.setOnClickListener { presenter.sendSmsCode(binding.etMobile.inputText()) }
        binding.tvReset.setOnClickListener {
            presenter.resetPassword(
                binding.etMobile.inputText(), binding.etCode.inputText(), smsToken,
                binding.etPassword.inputText(), binding.etPasswordConfirm.inputText()
            )
        }
    }

    override fun showSmsToken(token: String?) {
        smsToken = token
    }
}
