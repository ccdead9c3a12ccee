/*
 * Defines the contract for a paged reward list. The view gets either a page of RewardListModel or
 * an error with its message.
 */
package app.home.recording.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel
import com.bellerio.home.model.RewardListModel

interface RewardListContract {

    interface RewardListView : BaseView {
        fun showRewards(data: PageModel<RewardListModel>?)

        fun showRewardsError(e: Throwable?, msg: String?)
    }

    abstract class RewardListPresenter : BasePresenter<RewardListView>() {
        /**
         * Loads the page described by pageList, filtered by the type string.
         */
        abstract fun loadPage(pageList: PageList, type: String)
    }
}
