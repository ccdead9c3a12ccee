/*
 * Runs the login page's three requests: password login, SMS login and sending an SMS code. Each
 * first passes checkMobile, and the two logins also pass their own checks. Each request is
 * subscribed through addDisposable, with loading shown on start and hidden on complete, and its
 * failures go to PageHandler.doResponse. Both logins share login(), which stores the user through
 * AccountHelper, shows a toast and opens the main page. sendSmsCode hands the server's token to
 * the view for the later SMS login.
 */
package account.presenter

import android.text.TextUtils
import account.presenter.view.LoginContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import io.reactivex.rxjava3.core.Observable

/**
 * Checks the login input in order and shows one toast for the first failed rule; nothing is sent
 * until every check passes.
 */
class LoginPresenter : LoginContract.LoginPresenter() {

    override fun loginByPassword(mobile: String?, password: String?) {
        if (!checkMobile(mobile)) return
        if (TextUtils.isEmpty(password)) {
            view?.showToast("请输入密码")
            return
        }
        // password is non-null here because isEmpty is true for null; only the lower bound is
        // checked, so a 5-character password stops with the range toast.
        if (password!!.length < 6) {
            view?.showToast("请输入6-18位密码")
            return
        }
        login(AccountSubscribe.loginByPassword(
            HttpParams().append("mobile", mobile).append("password", password).map
        ))
    }

    override fun loginBySms(mobile: String?, smsCode: String?, smsToken: String?) {
        if (!checkMobile(mobile)) return
        if (TextUtils.isEmpty(smsCode)) {
            view?.showToast("请输入验证码")
            return
        }
        // Six characters is the least accepted; "12345" stops here.
        if (smsCode!!.length < 6) {
            view?.showToast("请输入6位验证码")
            return
        }
        // The token comes from the sendSmsCode response; an empty one asks for a new code.
        if (TextUtils.isEmpty(smsToken)) {
            view?.showToast("验证码校验内容为空，请重新获取验证码")
            return
        }
        login(AccountSubscribe.loginBySms(
            HttpParams().append("mobile", mobile).append("smsCode", smsCode)
                .append("smsToken", smsToken).map
        ))
    }

    override fun sendSmsCode(mobile: String?) {
        if (!checkMobile(mobile)) return
        addDisposable(AccountSubscribe.sendSmsCode(HttpParams().append("mobile", mobile).map)
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<SmsTokenModel>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                override fun onSuccess(t: SmsTokenModel?) {
                    super.onSuccess(t)
                    view?.showToast("验证码发送成功")
                    // The token may be null when the response carries no data; the view receives
                    // it as it is.
                    view?.onTokenReceived(t?.token)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            }))
    }

    /**
     * Only length is checked: a null or empty number and anything shorter than 11 characters fail
     * with a toast, e.g. a 10-digit number, while 11 or more pass.
     */
    private fun checkMobile(mobile: String?): Boolean {
        if (TextUtils.isEmpty(mobile)) {
            view?.showToast("请输入手机号")
            return false
        }
        if (mobile!!.length < 11) {
            view?.showToast("请输入11位手机号")
            return false
        }
        return true
    }

    /** Both logins answer with the user info and its token, stored before opening the main page. */
    private fun login(request: Observable<ApiResponse<UserInfoModel>>) {
        addDisposable(request
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<UserInfoModel>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                override fun onSuccess(t: UserInfoModel?) {
                    super.onSuccess(t)
                    // A 200 answer without data is handled as a failure with no message, so
                    // nothing is stored and the page stays open.
                    if (t == null) {
                        onError(null, null)
                        return
                    }
                    AccountHelper.login(t)
                    view?.showToast("登录成功")
                    // Finishing the returned activity closes the login page once the main page is
                    // opened.
                    view?.navigate("/app/MainActivity")?.finish()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            }))
    }
}
