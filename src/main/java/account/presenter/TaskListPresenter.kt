/*
 * Requests one page of tasks of a given type, using the page number held by the PageList, and
 * forwards the outcome to the view: the page model on success, or the error and its message on
 * failure. No loading indicator is shown, and errors go to the view rather than to PageHandler.
 */
package account.presenter

import account.presenter.view.TaskContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.TaskModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageList
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.PageModel

class TaskListPresenter : TaskContract.TaskPresenter() {
    override fun loadTasks(pageList: PageList, type: String) {
        val map = HttpParams().append("page", pageList.page.toString())
                .append("type", type).map
        addDisposable(AccountSubscribe.loadTasks(map)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<PageModel<TaskModel>?>() {
                    override fun onError(e: Throwable?, message: String?) {
                        super.onError(e, message)
                        view?.onError(e, message)
                    }

                    override fun onSuccess(response: PageModel<TaskModel>?) {
                        super.onSuccess(response)
                        view?.onTasksLoaded(response)
                    }
                }))
    }
}
