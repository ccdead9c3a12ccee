/*
 * Pairs a presenter that loads pages of CollectModel items and cancels one by task id with a view
 * that shows a page, shows a load error, or removes the item at a position.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.account.model.CollectModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

interface CollectContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun loadCollects(pageList: PageList)
        abstract fun cancelCollect(taskId: String, position: Int)
    }

    interface View : BaseView {
        fun showCollects(data: PageModel<CollectModel>?)
        fun showLoadError(e: Throwable?, message: String?)
        fun removeItem(position: Int)
    }
}
