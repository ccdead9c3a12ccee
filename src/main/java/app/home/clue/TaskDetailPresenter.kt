/*
 * Loads one task's schedule detail and submits a type choice for a task. Both requests are keyed
 * by taskId and the logged-in user's mobile number from AccountHelper. Each request uses the
 * shared schedulers, is registered with addDisposable, and is observed by a SimpleObserver. That
 * observer shows loading on start, hides it on complete and routes error messages to PageHandler.
 */
package app.home.clue

import app.common.rx.scheduler.SchedulerProvider
import app.common.net.observer.SimpleObserver
import app.home.recording.contract.TaskDetailContract
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.subscribe.CommonSubscribe
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.model.ScheduleDetailModel
import com.bellerio.home.subscribe.HomeSubscribe

class TaskDetailPresenter: TaskDetailContract.TaskDetailBasePresenter() {
    /**
     * The detail model may be null and is handed to onScheduleDetail as it arrives, so the view
     * receives null when the server sends no body.
     */
    override fun loadScheduleDetail(taskId: String?) {
        addDisposable(HomeSubscribe.getScheduleDetail(HttpParams()
            .append("taskId", taskId)
            .append("mobile", AccountHelper.getMobile())
            .getMap())
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<ScheduleDetailModel?>(){
                override fun onStart() {
                    super.onStart()
                    getView()?.showLoading()
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                override fun onSuccess(t: ScheduleDetailModel?) {
                    super.onSuccess(t)
                    getView()?.onScheduleDetail(t)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            }))
    }

    /**
     * Sends the choice through the common collect endpoint. The response body is ignored, and
     * onCollectResult gets back the requested type, not a value from the server.
     */
    override fun submitTaskType(taskId: String?, type: String) {
        addDisposable(CommonSubscribe.collect(HttpParams()
            .append("taskId", taskId)
            .append("mobile", AccountHelper.getMobile())
            .append("type", type)
            .getMap())
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : SimpleObserver<Any>(){
                override fun onStart() {
                    super.onStart()
                    getView()?.showLoading()
                }

                override fun onError(e: Throwable?, message: String?) {
                    super.onError(e, message)
                    PageHandler.doResponse(message)
                }

                override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    getView()?.onCollectResult(type)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            }))
    }
}
