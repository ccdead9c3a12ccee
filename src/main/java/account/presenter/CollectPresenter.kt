/*
 * Backs the collection list: loadCollects fetches one page of collected items, and cancelCollect
 * removes one of them on the server and then from the list. Both requests are registered with
 * addDisposable and pass through SchedulerProvider.applySchedulers. Only cancelCollect shows and
 * hides a loading indicator. Page-load failures reach the view together with the throwable, while
 * cancel failures go to PageHandler.
 */
package account.presenter

import account.presenter.view.CollectContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.CollectModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel
import com.bellerio.common.subscribe.CommonSubscribe
import com.bellerio.common.utils.helper.AccountHelper

class CollectPresenter : CollectContract.Presenter() {

    override fun loadCollects(pageList: PageList) {
        // Only the page number from PageList is sent, as a string; for example, page 3 becomes
        // "3".
        val params = HttpParams().append("page", pageList.page.toString()).getMap()

        addDisposable(
            AccountSubscribe.getCollectList(params)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<PageModel<CollectModel>>() {
                    override fun onSuccess(model: PageModel<CollectModel>?) {
                        super.onSuccess(model)
                        view?.showCollects(model)
                    }

                    override fun onError(throwable: Throwable?, message: String?) {
                        super.onError(throwable, message)
                        // Unlike the other calls here, this passes both the throwable and the
                        // message to the view instead of to PageHandler.
                        view?.showLoadError(throwable, message)
                    }
                })
        )
    }

    override fun cancelCollect(taskId: String, position: Int) {
        // The request carries the task id, the signed-in mobile from AccountHelper and a fixed
        // type value of "2".
        val params = HttpParams()
                .append("taskId", taskId)
                .append("mobile", AccountHelper.getMobile())
                .append("type", "2")
                .getMap()

        addDisposable(CommonSubscribe.collect(params)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<Any>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onSuccess(t: Any?) {
                        super.onSuccess(t)
                        // position is the index the caller gave when the request was made; it is
                        // used as-is once the server confirms the removal.
                        view?.removeItem(position)
                    }

                    override fun onError(throwable: Throwable?, message: String?) {
                        super.onError(throwable, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

}
