/*
 * Contract for resetting a password: the presenter sends an SMS code and resets with mobile, code,
 * token and the password twice; the view gets the token.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView

interface ResetPasswordContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun resetPassword(mobile: String?, smsCode: String?, smsToken: String?, password: String?, confirmPassword: String?)
        abstract fun sendSmsCode(mobile: String?)
    }

    interface View : BaseView {
        fun showSmsToken(token: String?)
    }
}
