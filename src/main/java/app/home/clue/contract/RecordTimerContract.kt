package app.home.clue.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.amap.api.location.AMapLocation

interface RecordTimerContract {
    interface RecordTimerView : BaseView {
        /** The report was taken (codes 200 and 1001). */
        fun finishRecord()
        /** 1000: points ran out; 0: another code; -1: no response. */
        fun setState(state: Int)
        fun showLocation(model: AMapLocation)
    }

    abstract class RecordTimerBasePresenter : BasePresenter<RecordTimerView>() {
        abstract fun startCountdown(isFirst: Boolean, timerCount: String?)
        abstract fun startLocation()
    }
}
