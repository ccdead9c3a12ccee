/*
 * Defines the contract between a detail screen and its presenter: the presenter loads detail and
 * PDF data by a baoquan value, and the view shows each result, which may be null.
 */
package evidence.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.evidence.model.EvidenceDetailModel
import com.bellerio.evidence.model.EvidencePdfModel

interface DetailContract {
    interface DetailView : BaseView {
        fun showDetail(data: EvidenceDetailModel?)
        fun showPdf(data: EvidencePdfModel?)
    }

    abstract class DetailPresenter : BasePresenter<DetailView>() {
        abstract fun loadDetail(baoquan: String?)
        abstract fun loadPdf(baoquan: String?)
    }
}
