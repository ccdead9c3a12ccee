/*
 * Sends the app's current version name to the version endpoint and passes the returned
 * VersionModel to the view; failures are shown through PageHandler, and no loading indicator is
 * used.
 */
package account.presenter

import account.presenter.view.VersionContract
import app.common.config.ApiConfig
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.VersionModel
import com.bellerio.common.subscribe.CommonSubscribe

class CheckVersionPresenter : VersionContract.Presenter() {

    override fun checkVersion() {
        // The key "version" carries ApiConfig.versionName, so the request reports the running
        // build's version.
        val params = HttpParams().append("version", ApiConfig.versionName).getMap()

        addDisposable(
            CommonSubscribe.getVersion(params)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<VersionModel>() {
                    override fun onSuccess(model: VersionModel?) {
                        super.onSuccess(model)
                        // The model goes to the view unchecked, including when it is null.
                        view?.showVersion(model)
                    }

                    override fun onError(throwable: Throwable?, message: String?) {
                        super.onError(throwable, message)
                        PageHandler.doResponse(message)
                    }
                })
        )
    }
}
