/*
 * Binds a consumer-order presenter to ConsumerOrderView through BasePresenter; loadOrders takes a
 * PageList request, and the view declares callbacks for a nullable page of ConsumerOrderModel or
 * an error.
 */
package account.presenter.view

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.common.base.page.PageList
import com.bellerio.common.model.PageModel

interface ConsumerOrderContract {

    interface ConsumerOrderView : BaseView {
        fun onOrdersLoaded(data: PageModel<ConsumerOrderModel>?)
        fun onError(e: Throwable?, msg: String?)
    }

    abstract class ConsumerOrderPresenter : BasePresenter<ConsumerOrderView>() {
        abstract fun loadOrders(pageList: PageList)
    }
}
