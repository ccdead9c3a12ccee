/*
 * Declares recharge-order paging and cancel, delete and pay actions on a presenter bound to
 * RechargeOrderView, whose callbacks report a loaded page, a successful cancellation or an error.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

interface RechargeOrderContract {
    interface RechargeOrderView : BaseView {
        fun onOrdersLoaded(data: PageModel<RechargeOrderModel>?)
        fun onCancelSuccess()
        fun onError(e: Throwable?, msg: String?)
    }

    abstract class RechargeOrderPresenter : BasePresenter<RechargeOrderView>() {
        abstract fun loadOrders(pageList: PageList)
        /**
         * Overriding functions inherit this default and cannot restate it, so a bare cancelOrder()
         * call passes "0".
         */
        abstract fun cancelOrder(orderNo: String = "0")
        abstract fun deleteOrder(orderNo: String )
        abstract fun payOrder(orderNo: String)
    }
}
