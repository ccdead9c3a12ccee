/*
 * Contract for registration: the presenter sends an SMS code and registers with mobile, code, code
 * token, password twice and a type; the view receives the SMS token.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView

interface RegisterContract {
    interface RegisterView : BaseView {
        fun onSmsTokenReceived(token: String?)
    }

    abstract class RegisterPresenter : BasePresenter<RegisterView>() {
        abstract fun register(mobile: String?, smsCode: String?, smsCodeToken: String?, password: String?, passwordRepeat: String?, type: String)
        abstract fun sendSmsCode(mobile: String?)
    }
}
