/*
 * Requests one page of the consumer's orders on the io scheduler, with the page number taken from
 * pageList and sent as a string, and hands the page or the error to the view on the main thread.
 * The subscription goes through addDisposable, so detachView disposes it and a late answer is
 * never delivered.
 */
package account.presenter

import account.presenter.view.ConsumerOrderContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel

class ConsumerOrderPresenter : ConsumerOrderContract.ConsumerOrderPresenter() {

    override fun loadOrders(pageList: PageList) {
        val map = HttpParams().append("page", pageList.page.toString()).map
        addDisposable(AccountSubscribe.getConsumerOrders(map)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<PageModel<ConsumerOrderModel>>() {
                    // Errors go to the view so the list can show its own failure state.
                    override fun onError(e: Throwable?, message: String?) {
                        super.onError(e, message)
                        view?.onError(e, message)
                    }

                    override fun onSuccess(t: PageModel<ConsumerOrderModel>?) {
                        super.onSuccess(t)
                        // The page may be null and is passed on as it is; no loading indicator is
                        // shown for this request.
                        view?.onOrdersLoaded(t)
                    }
                }))
    }
}
