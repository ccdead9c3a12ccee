/*
 * Pairs a presenter that uploads the image at a file path with a view that receives the resulting
 * ImageInfoModel, which may be null.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.model.ImageInfoModel

interface ImageContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun uploadImage(path: String)
    }

    interface View : BaseView {
        fun showUploadResult(data: ImageInfoModel?)
    }
}
