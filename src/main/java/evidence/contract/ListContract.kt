/*
 * Contract for a paged list screen: the presenter loads by a baoquan value or submits a page list
 * with a type string, and the view receives a page or an error.
 */
package evidence.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel
import com.bellerio.evidence.model.EvidenceModel

interface ListContract {
    interface ListView : BaseView {
        fun showList(data: PageModel<EvidenceModel>?)
        fun showError(e: Throwable?, msg: String?)
    }

    abstract class ListPresenter : BasePresenter<ListView>() {
        abstract fun loadList(baoquan: String?)
        abstract fun submitPageList(pageList: PageList, type: String)
    }
}
