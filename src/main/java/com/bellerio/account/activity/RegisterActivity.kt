/*
 * Collects the registration form and passes all of it to the presenter in one call, along with the
 * SMS token the presenter hands back through onSmsTokenReceived after a code request. The activity
 * is the click listener for its four buttons and dispatches on the view id. selectType keeps the
 * type string and the selected state of the two type buttons in step, and initView starts on
 * person.
 */
package com.bellerio.account.activity

import android.view.View
import account.presenter.RegisterPresenter
import account.presenter.view.RegisterContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.R
import com.bellerio.account.databinding.ActivityRegisterBinding
import com.bellerio.common.base.BaseTitleActivity

/**
 * 说明：注册账号
 */
@Route(path = "/account/RegisterActivity")
class RegisterActivity : BaseTitleActivity<ActivityRegisterBinding>(), RegisterContract.RegisterView,
    View.OnClickListener {

    private val presenter by lazy { createPresenter(RegisterPresenter::class.java) }
    /**
     * Null until a code request answers; tapping register before that still sends null.
     */
    private var smsToken: String? = null
    // "1" person, "2" company
    private var type = "1"

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("用户注册").build()
        selectType("1")
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.tvSendCode, binding.tvPerson, binding.tvCompany, binding.tvRegister)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send_code -> presenter.sendSmsCode(binding.etMobile.inputText())
            R.id.tv_person -> selectType("1")
            R.id.tv_company -> selectType("2")
            R.id.tv_register -> presenter.register(
                binding.etMobile.inputText(), binding.etCode.inputText(), smsToken,
                binding.etPassword.inputText(), binding.etPasswordRepeat.inputText(), type
            )
        }
    }

    private fun selectType(value: String) {
        type = value
        binding.tvPerson.isSelected = value == "1"
        binding.tvCompany.isSelected = value == "2"
    }

    override fun onSmsTokenReceived(token: String?) {
        smsToken = token
    }
}
