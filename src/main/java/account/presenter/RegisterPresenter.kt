/*
 * Handles sign-up. register and sendSmsCode check the form fields first and stop at the first bad
 * field with a toast, so no request is sent until every check passes. Valid input goes through
 * AccountSubscribe with the same observer shape: loading from onStart to onComplete, and errors to
 * PageHandler.doResponse. sendSmsCode hands the server's token to the view, and register sends an
 * smsCodeToken field along with the code.
 */
package account.presenter

import android.text.TextUtils
import account.presenter.view.RegisterContract
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import app.common.rx.scheduler.SchedulerProvider
import app.common.net.observer.SimpleObserver

class RegisterPresenter : RegisterContract.RegisterPresenter() {

    override fun register(mobile: String?, smsCode: String?, smsCodeToken: String?, password: String?, passwordRepeat: String?, type: String) {
        // Checks run in a fixed order: mobile empty, mobile length, code empty, code length,
        // passwords empty, password lengths, then equality. The first check that fails decides
        // which toast appears.
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7")
            return
        }
        // The elvis operator binds tighter than <, so this reads (length ?: 0) < 11. Only a lower
        // bound is checked: 10 characters is rejected, while 11 or 12 continues.
        if (mobile?.length ?: 0 < 11) {
            view?.showToast("\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            view?.showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801")
            return
        }
        // Same lower-bound pattern for the code: 5 characters is rejected, and 6 or more passes.
        if (smsCode?.length ?: 0 < 6) {
            view?.showToast("\u8bf7\u8f93\u51656\u4f4d\u9a8c\u8bc1\u7801")
            return
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordRepeat)) {
            view?.showToast("\u8bf7\u8f93\u5165\u5bc6\u7801")
            return
        }
        // Each password must be at least 6 characters. No upper limit is tested here.
        if (password?.length ?: 0 < 6 || passwordRepeat?.length ?: 0 < 6) {
            view?.showToast("\u8bf7\u8f93\u51656-18\u4f4d\u5bc6\u7801")
            return
        }
        // Equality is checked only after both passwords pass the length check. So two different
        // 5-character entries get the length toast, not the mismatch toast.
        if (password != passwordRepeat) {
            view?.showToast("\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4")
            return
        }
        addDisposable(AccountSubscribe.register(
                HttpParams()
                        .append("mobile", mobile)
                        .append("smsCode", smsCode)
                        .append("smsCodeToken", smsCodeToken)
                        .append("password", password)
                        .append("passwordRepeat", passwordRepeat)
                        .append("type", type)
                        .map
        )
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<Any>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onError(t: Throwable?, message: String?) {
                        super.onError(t, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(t: Any?) {
                        super.onSuccess(t)
                        view?.showToast("\u6ce8\u518c\u6210\u529f")
                        // The login route is opened, and finish is called on what navigate returns
                        // when that is not null.
                        view?.navigate("/account/LoginActivity")?.finish()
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
            view?.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7")
            return
        }
        // Same mobile checks as register, so a code can only be requested for an entry of 11 or
        // more characters.
        if (mobile?.length ?: 0 < 11) {
            view?.showToast("\u8bf7\u8f93\u516511\u4f4d\u624b\u673a\u53f7")
            return
        }
        addDisposable(AccountSubscribe.sendSmsCode(HttpParams().append("mobile", mobile).map)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<SmsTokenModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onError(t: Throwable?, message: String?) {
                        super.onError(t, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(t: SmsTokenModel?) {
                        super.onSuccess(t)
                        view?.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f")
                        // The token is null when the model is null. It is passed on unchanged.
                        view?.onSmsTokenReceived(t?.token)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}
