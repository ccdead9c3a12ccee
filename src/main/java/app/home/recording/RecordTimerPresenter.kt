/*
 * Reports elapsed recording time to the server and turns each response code into a view callback:
 * keep recording, stop with a reason code, or log out. It also forwards location updates from the
 * shared locator to the view. The isToast flag is kept across reports, so the timeout warning is
 * shown once per recording.
 */
package app.home.recording

import app.common.net.observer.ApiObserver
import app.common.rx.scheduler.SchedulerProvider
import app.home.recording.contract.RecordTimerContract
import app.map.callback.LocationCallback
import com.amap.api.location.AMapLocation
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.subscribe.HomeSubscribe
import com.bellerio.map.utils.LocationFactory

class RecordTimerPresenter : RecordTimerContract.BaseRecordPresenter() {

    // whether the timeout toast has already been shown
    private var isToast = false

    override fun requestRecordTime(isFirst: Boolean, timerCount: String?) {
        // The first report always sends "0" and ignores timerCount. Later reports send timerCount
        // as given, which may be null.
        val params = HttpParams()
                .append("timeLength", if (isFirst) "0" else timerCount)
                .append("appType", "3")
        addDisposable(HomeSubscribe.reportRecordTime(params.map)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : ApiObserver<ApiResponse<Any>>() {
                    override fun onResponse(response: ApiResponse<Any>?, e: Throwable?) {
                        super.onResponse(response, e)
                        if (response != null) {
                            when (response.code) {
                                200 -> view?.onReportSuccess()

                                // Logs out without calling the view, so no onRecordStop is issued
                                // for this code.
                                408 -> AccountHelper.logout()
                                1000 -> {
                                    PageHandler.doResponse("账户积分不足")
                                    isToast = false
                                    view?.onRecordStop(1000)
                                }

                                // Recording continues as on 200. Only the warning toast is limited
                                // to once.
                                1001 -> {
                                    if (!isToast) {
                                        isToast = true
                                        PageHandler.doResponse("取证即将超时，5分钟后自动结束录制")
                                    }
                                    view?.onReportSuccess()
                                }
                                else -> {
                                    PageHandler.doResponse(response.msg)
                                    isToast = false
                                    // Stop reasons passed to the view: 1000 for insufficient
                                    // points, 0 for any other server code, -1 when no response
                                    // object arrived.
                                    view?.onRecordStop(0)
                                }
                            }
                        } else {
                            isToast = false
                            view?.onRecordStop(-1)
                        }
                    }

                })
        )
    }

    override fun startLocating() {
        // Registers a callback on the shared LocationFactory instance. Each location change
        // reaches the view only while one is attached.
        LocationFactory.getInstance().addCallback(object : LocationCallback() {
            override fun onLocationChanged(model: AMapLocation) {
                super.onLocationChanged(model)
                view?.showLocation(model)
            }
        })
    }
}
