/*
 * Contract for recharging: the presenter sends points and a type, and the view needs only
 * BaseView.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView

interface RechargeContract {
    interface RechargeView : BaseView

    abstract class RechargePresenter : BasePresenter<RechargeView>() {
        abstract fun recharge(points: String, type: String)
    }
}
