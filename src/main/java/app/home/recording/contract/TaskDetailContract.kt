/*
 * Contract for a task's detail page: the presenter loads the schedule detail and submits a collect
 * type for the task, and the view receives the detail and which collect result came back.
 */
package app.home.recording.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.home.model.ScheduleDetailModel

interface TaskDetailContract {
    interface TaskDetailView : BaseView {
        fun onScheduleDetail(data: ScheduleDetailModel?)
        /** type "1": now collected, "2": collection cancelled. */
        fun onCollectResult(type: String)
    }

    abstract class TaskDetailBasePresenter : BasePresenter<TaskDetailView>() {
        abstract fun loadScheduleDetail(taskId: String?)
        abstract fun submitTaskType(taskId: String?, type: String)
    }
}
