package app.home.recording.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.amap.api.location.AMapLocation

interface RecordTimerContract {
    interface RecordTimerView : BaseView {
        /** The report was taken (codes 200 and 1001). */
        fun onReportSuccess()
        /** 1000: points ran out; 0: another code; -1: no response. */
        fun onRecordStop(code: Int)
        fun showLocation(model: AMapLocation)
    }

    abstract class BaseRecordPresenter : BasePresenter<RecordTimerView>() {
        abstract fun requestRecordTime(isFirst: Boolean, timerCount: String?)
        abstract fun startLocating()
    }
}
