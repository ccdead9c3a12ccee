/*
 * Drives the recharge order list screen. Each action builds an HttpParams map, runs the
 * AccountSubscribe or PaySubscribe request through SchedulerProvider.applySchedulers, and
 * registers the resulting subscription with addDisposable. Results reach the screen through the
 * nullable view, so callbacks that arrive while view is null are dropped. Cancel and delete use
 * the same observer: onStart shows loading, onComplete hides it, errors go to
 * PageHandler.doResponse, and success calls onCancelSuccess. Paying goes through PayFactory rather
 * than an HTTP request.
 */
package account.presenter

import account.presenter.view.RechargeOrderContract
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import com.bellerio.pay.subscribe.PaySubscribe
import com.bellerio.pay.utils.factory.PayFactory
import app.common.rx.scheduler.SchedulerProvider
import app.common.net.observer.SimpleObserver
import app.pay.listener.order.callback.PayOrderCallback

class RechargeOrderPresenter : RechargeOrderContract.RechargeOrderPresenter() {
    override fun loadOrders(pageList: PageList) {
        // Only the page number from pageList is sent, as a string. No loading indicator is shown
        // here. Failures go to view.onError with both the throwable and the message, not to
        // PageHandler, so the list screen decides how to show them. The PageModel passed to
        // onOrdersLoaded may be null.
        addDisposable(AccountSubscribe.getRechargeOrders(HttpParams()
                .append("page", pageList.page.toString())
                .map
        )
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<PageModel<RechargeOrderModel>>() {
                    override fun onError(t: Throwable?, message: String?) {
                        super.onError(t, message)
                        view?.onError(t, message)
                    }

                    override fun onSuccess(t: PageModel<RechargeOrderModel>?) {
                        super.onSuccess(t)
                        view?.onOrdersLoaded(t)
                    }
                })
        )
    }

    override fun cancelOrder(orderNo: String) {
        // The order number is the only parameter. On success the view gets onCancelSuccess, and
        // nothing from the response body is used.
        addDisposable(PaySubscribe.cancelOrder(
                HttpParams()
                        .append("orderNo", orderNo)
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
                        view?.onCancelSuccess()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    /**
     * Removes a finished order; the list then reloads like after a cancel.
     */
    override fun deleteOrder(orderNo: String) {
        // Same observer as cancelOrder, but the request goes to AccountSubscribe.deleteOrder
        // instead of PaySubscribe.cancelOrder.
        addDisposable(AccountSubscribe.deleteOrder(HttpParams().append("orderNo", orderNo).map)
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
                        view?.onCancelSuccess()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    override fun payOrder(orderNo: String) {
        // There is no observer with an onStart here, so loading is shown by hand before payment
        // starts and hidden in both create callbacks. activity must be non-null, or the !! throws.
        view?.showLoading()
        // What startPay returns is handed to addDisposable, the same as the HTTP subscriptions.
        addDisposable(PayFactory.instance.startPay(
                activity!!, orderNo,
                object : PayOrderCallback {
                    override fun onCreateSuccess() {
                        view?.hideLoading()
                    }

                    override fun onCreateFailure() {
                        view?.hideLoading()
                    }
                }
        )
        )
    }
}
