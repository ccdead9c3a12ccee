/*
 * Binds a message-list presenter to MessageView; loadMessages takes a PageList, readNews takes a
 * news id with a list position, and the view declares callbacks for a loaded page, an error or an
 * item click.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.account.model.MessageModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

interface MessageContract {
    interface MessageView : BaseView {
        fun onItemClick(position: Int)
        fun onMessagesLoaded(data: PageModel<MessageModel>?)
        fun onError(e: Throwable?, msg: String?)
    }

    abstract class MessagePresenter : BasePresenter<MessageView>() {
        abstract fun loadMessages(pageList: PageList)
        abstract fun readNews(newsId: String, position: Int)
    }
}
