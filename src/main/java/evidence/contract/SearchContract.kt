/*
 * Contract for a search screen: the presenter loads by a baoquan value or submits a page list with
 * a keyword, and the view shows a result page or an error with message.
 */
package evidence.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel
import com.bellerio.evidence.model.EvidenceModel

interface SearchContract {
    interface SearchView : BaseView {
        fun showSearchResults(data: PageModel<EvidenceModel>?)
        fun showSearchError(e: Throwable?, msg: String?)
    }

    abstract class SearchPresenter : BasePresenter<SearchView>() {
        abstract fun loadSearch(baoquan: String?)
        abstract fun submitSearch(pageList: PageList, keyword: String)
    }
}
