/*
 * Compresses the image at the given path, wraps it as the single "file" part of a multipart form
 * and uploads it. A loading indicator shows from start to completion, and the returned
 * ImageInfoModel goes to the view. Errors are shown through PageHandler. The upload steps match
 * AttorneyPresenter.uploadImage.
 */
package account.presenter

import account.presenter.view.ImageContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import app.library.file.FileUtils
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.model.ImageInfoModel
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadPresenter : ImageContract.Presenter() {

    override fun uploadImage(path: String) {
        val file = File(path)

        // A null result from compress throws a NullPointerException here, before the upload
        // starts.
        val compressedFile = FileUtils.compress(context, file)!!

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("file", compressedFile.getName(), compressedFile.asRequestBody())

        // Only the first part of the built body is sent, which is the one file part added above.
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
}
