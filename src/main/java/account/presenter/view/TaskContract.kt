/*
 * Binds a task-list presenter to TaskView; loadTasks takes a PageList plus a type string, and the
 * view declares callbacks for a nullable page of TaskModel or an error.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.account.model.TaskModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

interface TaskContract {
    interface TaskView : BaseView {
        fun onTasksLoaded(data: PageModel<TaskModel>?)
        fun onError(e: Throwable?, msg: String?)
    }

    abstract class TaskPresenter : BasePresenter<TaskView>() {
        abstract fun loadTasks(pageList: PageList, type: String)
    }
}
