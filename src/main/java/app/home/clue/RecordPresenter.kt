/*
 * Reports elapsed recording time to the server and forwards device location updates to the view.
 * reportRecordTime maps the response code to view callbacks: 200 and 1001 count as success, 408
 * logs the account out, and other codes or a null response count as failure. The toastShown field
 * persists across calls, so the 1001 warning appears once per run of 1001 responses, and any
 * failure re-arms it.
 */
package app.home.clue

import app.common.net.observer.ApiObserver
import app.common.rx.scheduler.SchedulerProvider
import app.home.clue.contract.RecordContract
import app.map.callback.LocationCallback
import com.amap.api.location.AMapLocation
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.subscribe.HomeSubscribe
import com.bellerio.map.utils.LocationFactory

class RecordPresenter : RecordContract.Presenter() {

    private var toastShown = false

    override fun reportRecordTime(isFirst: Boolean, timerCount: String?) {
        // The first report always sends "0" whatever timerCount holds; later reports send
        // timerCount as given, which may be null.
        val params = HttpParams()
            .append("timeLength", if (isFirst) "0" else timerCount)
            .append("appType", "2")
            .getMap()
        addDisposable(HomeSubscribe.reportRecordTime(params).compose(SchedulerProvider.applySchedulers()).subscribeWith(object :
            ApiObserver<ApiResponse<Any>>() {
            override fun onResponse(r: ApiResponse<Any>?, t: Throwable?) {
                super.onResponse(r, t)
                if (r != null) {
                    when (r.code) {
                        200 -> {
                            view?.onReportSuccess()
                        }

                        408 -> {
                            // A 408 neither resets toastShown nor calls back into the view.
                            AccountHelper.logout()
                        }

                        1001 -> {
                            // Example: responses 1001, 1001, 200 show the warning once; 1001, 500,
                            // 1001 show it twice, because the 500 reset the flag.
                            if (!toastShown) {
                                toastShown = true
                                PageHandler.doResponse("取证即将超时，5分钟后自动结束录制")
                            }
                            view?.onReportSuccess()
                        }

                        1000 -> {
                            PageHandler.doResponse("账户积分不足")
                            toastShown = false
                            // Failure codes passed to the view are 1000 for insufficient points, 0
                            // for any other server code, and -1 when no response object arrived.
                            view?.onReportFailed(1000)
                        }

                        else -> {
                            PageHandler.doResponse(r.msg)
                            toastShown = false
                            view?.onReportFailed(0)
                        }
                    }
                } else {
                    toastShown = false
                    view?.onReportFailed(-1)
                }
            }
        }))
    }

    override fun requestLocation() {
        // Each call registers another callback with the shared LocationFactory instance, so
        // repeated calls deliver each update once per registration.
        LocationFactory.getInstance().addCallback(object : LocationCallback() {
            override fun onLocationChanged(model: AMapLocation) {
                super.onLocationChanged(model)
                view?.onLocation(model)
            }
        })
    }
}
