/*
 * Declares login by SMS code or by password, plus a request to send an SMS code, on a presenter
 * bound to LoginView, whose only callback takes a nullable token.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView

interface LoginContract {

    interface LoginView : BaseView {
        fun onTokenReceived(token: String?)
    }

    abstract class LoginPresenter : BasePresenter<LoginView>() {
        abstract fun loginBySms(mobile: String?, smsCode: String?, smsToken: String?)
        abstract fun loginByPassword(mobile: String?, password: String?)
        abstract fun sendSmsCode(mobile: String?)
    }
}
