/*
 * Validates a password-reset form and an SMS-code request, then sends each to the account service
 * through an Rx stream registered with addDisposable. sendSmsCode hands the returned token to the
 * view through showSmsToken, and resetPassword needs that token back as smsToken, so a code must
 * be requested before a reset can pass validation. Both requests show loading on start, hide it on
 * completion and pass error messages to PageHandler.
 */
package account.presenter

import android.text.TextUtils
import account.presenter.view.ResetPasswordContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams

class ResetPasswordPresenter : ResetPasswordContract.Presenter() {
    /**
     * Checks run in a fixed order and each returns after one toast, so only the first failing rule
     * is reported; for example, a 7-character mobile stops at the length check even if every later
     * field is empty.
     */
    override fun resetPassword(mobile: String?, smsCode: String?, smsToken: String?, password: String?, confirmPassword: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }

        // isEmpty is true for null as well as for empty text, so mobile is non-null here; only a
        // minimum of 11 characters is checked, so a 12-character value passes.
        if (mobile!!.length < 11) {
            view?.showToast("请输入11位手机号")
            return
        }

        if (TextUtils.isEmpty(smsCode)) {
            view?.showToast("请输入验证码")
            return
        }

        if (smsCode!!.length < 6) {
            view?.showToast("请输入6位验证码")
            return
        }

        if (TextUtils.isEmpty(smsToken)) {
            view?.showToast("验证码校验内容为空，请重新获取验证码")
            return
        }

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            view?.showToast("请输入密码")
            return
        }

        // Only the lower bound of 6 is checked here: "abcdef" and "abcdeg" both pass this test and
        // are then stopped by the equality test below.
        if (password!!.length < 6 || confirmPassword!!.length < 6) {
            view?.showToast("请输入6-18位密码")
            return
        }

        if (password != confirmPassword) {
            view?.showToast("两次密码输入不一致")
            return
        }

        // confirmPassword is sent under the key resetPassword alongside password, and the map is
        // built only after every check above has passed.
        val map = HttpParams().append("mobile", mobile).append("smsCode", smsCode)
                .append("smsToken", smsToken)
                .append("password", password)
                .append("resetPassword", confirmPassword).map
        addDisposable(AccountSubscribe.resetPassword(map)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<Any>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onError(e: Throwable?, message: String?) {
                        super.onError(e, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(response: Any?) {
                        super.onSuccess(response)
                        view?.showToast("重置成功")
                        // After the toast, the hosting activity is closed if one is attached.
                        activity?.finish()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    override fun sendSmsCode(mobile: String?) {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return
        }

        if (mobile!!.length < 11) {
            view?.showToast("请输入11位手机号")
            return
        }
        val map = HttpParams().append("mobile", mobile).map
        addDisposable(AccountSubscribe.sendSmsCode(map)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<SmsTokenModel?>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onError(e: Throwable?, message: String?) {
                        super.onError(e, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(response: SmsTokenModel?) {
                        super.onSuccess(response)
                        view?.showToast("验证码发送成功")
                        // The token is null if the response is null; the view later passes it back
                        // into resetPassword as smsToken.
                        view?.showSmsToken(response?.token)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                }))
    }
}
