/*
 * Handles the message list's two requests. One loads a page of messages for pageList's page, and
 * its result or error goes to the view. The other marks one message read by newsId and reports the
 * tapped position through onItemClick only after the server accepts it. Both are registered with
 * addDisposable, so detachView disposes them.
 */
package account.presenter

import account.presenter.view.MessageContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.MessageModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel

class MessagePresenter : MessageContract.MessagePresenter() {

    override fun loadMessages(pageList: PageList) {
        val map = HttpParams().append("page", pageList.page.toString()).map
        addDisposable(AccountSubscribe.getMessages(map)
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<PageModel<MessageModel>>() {
                // Errors go to the view so the list can show its own failure state.
                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    view?.onError(e, message)
                }

                override fun onSuccess(response: PageModel<MessageModel>?) {
                    super.onSuccess(response)
                    // The page may be null and is passed on as it is.
                    view?.onMessagesLoaded(response)
                }
            }))
    }

    /**
     * Loading is shown only for this request; on failure the message goes to
     * PageHandler.doResponse and onItemClick is not called, so the view never hears of the tap.
     */
    override fun readNews(newsId: String, position: Int) {
        addDisposable(AccountSubscribe.readNews(HttpParams().append("newsId", newsId).map)
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<Any>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    view?.onItemClick(position)
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            }))
    }
}
