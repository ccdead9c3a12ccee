/*
 * Contract for recording: the presenter reports the recorded time, flagging the first report, and
 * requests a location; the view hears of success, failure codes and AMap locations.
 */
package app.home.clue.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.amap.api.location.AMapLocation

interface RecordContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun reportRecordTime(isFirst: Boolean, timerCount: String?)
        abstract fun requestLocation()
    }

    interface View : BaseView {
        fun onReportSuccess()
        /** 1000: points ran out; 0: another code; -1: no response. */
        fun onReportFailed(code: Int)
        fun onLocation(model: AMapLocation)
    }
}
