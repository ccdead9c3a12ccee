/*
 * Sends a user feedback submission to the server and mirrors the request's progress on the
 * attached view. submitFeedback builds the form parameters and subscribes on the schedulers from
 * SchedulerProvider. It registers the subscription through addDisposable so that it is tied to the
 * presenter, and the observer callbacks switch the loading state and report the outcome.
 */
package app.home.clue

import app.common.config.ApiConfig
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import app.home.clue.contract.FeedbackContract
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.home.subscribe.HomeSubscribe

class FeedbackPresenter : FeedbackContract.Presenter() {

    override fun submitFeedback(type: String, content: String) {
        // Besides the user's input, the request carries the app version from ApiConfig and the
        // device brand from android.os.Build.
        val params = HttpParams()
            .append("content", content)
            .append("type", type)
            .append("version", ApiConfig.versionName)
            .append("mobileName", android.os.Build.BRAND)
            .getMap()
        addDisposable(HomeSubscribe.feedback(params).compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<Any>() {
                override fun onStart() {
                    super.onStart()
                    // view is nullable, so each callback uses a safe call and does nothing when no
                    // view is attached.
                    view?.showLoading()
                }

                override fun onError(e: Throwable?, msg: String?) {
                    super.onError(e, msg)
                    // Errors are not forwarded to the view; the message is handed to
                    // PageHandler.doResponse instead.
                    PageHandler.doResponse(msg)
                }

                override fun onSuccess(model: Any?) {
                    super.onSuccess(model)
                    view?.onFeedbackSuccess()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

            }))
    }
}
