/*
 * Connects the attorney screen's view to account requests. loadAttorney asks for permissions
 * through PermissionChecker and fetches the attorney record. When the record carries a URL, it
 * hands that URL to downloadAttorney, which saves the file under the app storage path and gives
 * the local path to the view. uploadImage compresses a picked image and posts it as a one-part
 * multipart form. Every Rx subscription is registered with addDisposable, and each request passes
 * through SchedulerProvider.applySchedulers. The loading indicator shown when loadAttorney starts
 * is hidden by whichever branch ends the chain: the error, the missing URL or the download's
 * completion.
 */
package account.presenter

import account.presenter.view.AttorneyContract
import app.common.config.ApiConfig
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import app.common.utils.download.listener.FileDownloadListener
import app.common.utils.permission.request.PermissionCallback
import app.common.utils.permission.request.PermissionChecker
import app.library.file.FileUtils
import com.bellerio.account.model.AttorneyModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.utils.file.factory.CharactersFactory
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AttorneyPresenter : AttorneyContract.AttorneyPresenterBase() {

    override fun loadAttorney() {
        PermissionChecker.with(activity).callback(object : PermissionCallback {
            override fun onResult(isGranted: Boolean) {
                // If permission is denied, nothing is requested and no loading indicator appears.
                if (isGranted) {
                    addDisposable(AccountSubscribe.getAttorney()
                            .compose(SchedulerProvider.applySchedulers())
                            .subscribeWith(object : SimpleObserver<AttorneyModel>() {
                                override fun onStart() {
                                    super.onStart()
                                    view?.showLoading()
                                }

                                override fun onSuccess(model: AttorneyModel?) {
                                    super.onSuccess(model)
                                    // The download starts only once the server has returned the
                                    // document's URL; without one the indicator is hidden here.
                                    model?.url?.let { downloadAttorney(it) } ?: view?.hideLoading()
                                }

                                override fun onError(throwable: Throwable?, message: String?) {
                                    super.onError(throwable, message)
                                    // Server errors go to the shared PageHandler for display
                                    // rather than to this view.
                                    PageHandler.doResponse(message)
                                    view?.hideLoading()
                                }
                            })
                    )
                }
            }
        }).request()
    }

    override fun uploadImage(path: String) {
        val file = File(path)

        // The !! makes a null result from compress throw a NullPointerException before any request
        // is built; the compressed copy, not the original file, is what gets sent.
        val compressedFile = FileUtils.compress(context, file)!!

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("file", compressedFile.getName(), compressedFile.asRequestBody())

        // build() followed by part(0) takes the single "file" part added above, so only that part
        // object is handed to AccountSubscribe.uploadImage.
        addDisposable(AccountSubscribe.uploadImage(builder.build().part(0))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<ImageInfoModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onSuccess(model: ImageInfoModel?) {
                        super.onSuccess(model)
                        view?.showUploadResult(model)
                    }

                    override fun onError(throwable: Throwable?, message: String?) {
                        super.onError(throwable, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    override fun downloadAttorney(url: String) {
        // Downloaded files land in a fixed subfolder of ApiConfig.STORAGE_PATH.
        val path = ApiConfig.STORAGE_PATH + "/简证/委托书"

        val array = url.split("/")
        // The file name is the last URL segment: "a/docs/x.pdf" splits into [a, docs, x.pdf] and
        // gives x.pdf.
        val name = array[array.size - 1]

        CharactersFactory.getInstance().download(url, path, name, object : FileDownloadListener {
            override fun onStart() {

            }

            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(path: String?) {
                view?.showDownloadedFile(path)
            }

            override fun onError(throwable: Throwable?) {
                view?.showToast("下载失败")
            }

            // Hides the loading indicator that loadAttorney's onStart showed, for the path where a
            // URL was found.
            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }
}
