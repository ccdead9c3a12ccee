package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.account.model.UserMessageModel
import com.bellerio.common.model.UserInfoModel

/**
 * loadUserInfo ends in showUserInfo, refreshUserInfo opens the orders or the recharge page;
 * messages arrive separately through showUserMessage.
 */
interface UserInfoContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun refreshUserInfo()
        abstract fun loadUserInfo()
        abstract fun loadUserMessage()
    }

    interface View : BaseView {
        fun showUserInfo(data: UserInfoModel?)
        fun showUserMessage(data: UserMessageModel?)
    }
}
