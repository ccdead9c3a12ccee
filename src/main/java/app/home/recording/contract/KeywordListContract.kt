/*
 * Defines the contract for a keyword search that returns pages of RewardListModel. The view gets
 * either a page of results or an error with its message.
 */
package app.home.recording.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel
import com.bellerio.home.model.RewardListModel

interface KeywordListContract {

    interface KeywordListView : BaseView {
        fun showKeywords(data: PageModel<RewardListModel>?)

        fun showKeywordsError(e: Throwable?, msg: String?)
    }

    abstract class KeywordListPresenter : BasePresenter<KeywordListView>() {
        /**
         * Loads the page described by pageList, filtered by keyword.
         */
        abstract fun loadPage(pageList: PageList, keyword: String)
    }
}
