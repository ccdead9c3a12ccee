/*
 * Contract for the attorney page: the presenter loads, uploads an image by local path and
 * downloads by URL; the view gets the upload's image info and the downloaded path.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.model.ImageInfoModel

interface AttorneyContract {
    interface AttorneyView : BaseView {
        fun showUploadResult(data: ImageInfoModel?)
        fun showDownloadedFile(path: String?)
    }

    abstract class AttorneyPresenterBase : BasePresenter<AttorneyView>() {
        abstract fun loadAttorney()
        abstract fun uploadImage(path: String)
        abstract fun downloadAttorney(url: String)
    }
}
