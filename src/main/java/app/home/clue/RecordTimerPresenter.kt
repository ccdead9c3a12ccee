/*
 * Reports elapsed recording time to the server and turns the response code into view actions:
 * finishing the recording, setting a state code, showing a message or logging out. isToast carries
 * state across reports, so the code-1001 warning appears once per run of such responses.
 * startLocation separately forwards location updates to the view.
 */
package app.home.clue

import app.common.rx.scheduler.SchedulerProvider
import app.common.net.observer.ApiObserver
import app.home.clue.contract.RecordTimerContract
import app.map.callback.LocationCallback
import com.amap.api.location.AMapLocation
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.subscribe.HomeSubscribe
import com.bellerio.map.utils.LocationFactory

class RecordTimerPresenter: RecordTimerContract.RecordTimerBasePresenter() {
    // Whether the timeout warning has already been shown
    private var isToast = false

    /**
     * The first report always sends a time length of "0", whatever timerCount is; later reports
     * send timerCount as given, which may be null.
     */
    override fun startCountdown(isFirst: Boolean, timerCount: String?) {
        addDisposable(HomeSubscribe.reportRecordTime(HttpParams()
            .append("timeLength", if (isFirst) "0" else timerCount)
            .append("appType", "4")
            .getMap())
            .compose(SchedulerProvider.applySchedulers())
            .subscribeWith(object : ApiObserver<ApiResponse<Any?>>(){
                override fun onResponse(response: ApiResponse<Any?>?, throwable: Throwable?) {
                    super.onResponse(response, throwable)
                    if (response != null) {
                        // Codes 1000, 1001 and any unlisted code change isToast, while 200 and 408
                        // leave it as it was.
                        when (response.code) {
                            200 -> {
                                getView()?.finishRecord()
                            }
                            1000 -> {
                                PageHandler.doResponse("账户积分不足")
                                isToast = false
                                getView()?.setState(1000)
                            }
                            1001 -> {
                                // Example: responses 1001, 1001, 0, then 1001 show the warning
                                // twice, at the first and fourth reports, while finishRecord runs
                                // on every 1001.
                                if (!isToast) {
                                    isToast = true
                                    PageHandler.doResponse("取证即将超时，5分钟后自动结束录制")
                                }
                                getView()?.finishRecord()
                            }
                            408 -> {
                                AccountHelper.logout()
                            }
                            else -> {
                                PageHandler.doResponse(response.msg)
                                isToast = false
                                getView()?.setState(0)
                            }
                        }
                    } else {
                        // A null response resets the warning flag and passes state -1 to the view.
                        isToast = false
                        getView()?.setState(-1)
                    }
                }
            }))
    }

    override fun startLocation() {
        LocationFactory.getInstance().addCallback(object : LocationCallback() {
            override fun onLocationChanged(model: AMapLocation) {
                super.onLocationChanged(model)
                getView()?.showLocation(model)
            }
        })
    }
}
