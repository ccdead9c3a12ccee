/*
 * Signs in either by password or by SMS code, toggled by tv_switch. smsMode decides which inputs
 * are visible and which presenter call the login button makes. sendSmsCode asks for a code, and
 * the presenter hands back a token through onTokenReceived. loginBySms then sends that token along
 * with the phone number and the code.
 */
package com.bellerio.account.activity

import android.view.View
import account.presenter.LoginPresenter
import account.presenter.view.LoginContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityLoginBinding
import com.bellerio.common.base.BaseActivity

/**
 * 说明：登录（密码登录 / 验证码登录）
 */
@Route(path = "/account/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding>(), LoginContract.LoginView, View.OnClickListener {

    private val presenter by lazy { createPresenter(LoginPresenter::class.java) }
    private var smsToken: String? = null
    /**
     * Starts false, so the page opens in password mode.
     */
    private var smsMode = false

    override fun initView() {
        super.initView()
        statusBarBuilder.setDarkFont(true)
        // Applies the starting mode before any tap.
        showMode()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.tvSendCode, binding.tvSwitch, binding.tvLogin,
            binding.tvRegister, binding.tvForget)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send_code -> presenter.sendSmsCode(binding.etMobile.inputText())
            R.id.tv_switch -> {
                smsMode = !smsMode
                showMode()
            }
            R.id.tv_login -> if (smsMode) {
                // smsToken is still null if no code was requested or no token came back, and is
                // sent as null.
                presenter.loginBySms(binding.etMobile.inputText(), binding.etCode.inputText(), smsToken)
            } else {
                presenter.loginByPassword(binding.etMobile.inputText(), binding.etPassword.inputText())
            }
            R.id.tv_register -> navigate("/account/RegisterActivity")
            R.id.tv_forget -> navigate("/account/ResetPasswordActivity")
        }
    }

    private fun showMode() {
        // Exactly one of the password field and the code row is visible at a time.
        binding.etPassword.visibility = if (smsMode) View.GONE else View.VISIBLE
        binding.llCode.visibility = if (smsMode) View.VISIBLE else View.GONE
        // The label names the other mode: in password mode it offers code login, and in code mode
        // password login.
        binding.tvSwitch.text = if (smsMode) "密码登录" else "验证码登录"
    }

    override fun onTokenReceived(token: String?) {
        smsToken = token
    }
}
