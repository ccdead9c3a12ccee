/*
 * Serves the account page: loadUserInfo refreshes the stored profile, loadUserMessage fetches user
 * messages, and refreshUserInfo checks for pending orders to choose which screen to open. Profile
 * data goes from the server into AccountHelper first, and the view reads it back from there. An
 * RxBus event tells other listeners that the profile changed. Each call is registered with
 * addDisposable and passes through SchedulerProvider.applySchedulers, and failures go to
 * PageHandler.
 */
package account.presenter

import account.presenter.view.UserInfoContract
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import com.bellerio.account.model.UserMessageModel
import com.bellerio.account.model.UserOrderModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper

class UserInfoPresenter : UserInfoContract.Presenter() {

    override fun loadUserInfo() {
        addDisposable(
            AccountSubscribe.getUserInfo().compose(SchedulerProvider.applySchedulers()).subscribeWith(object : SimpleObserver<UserInfoModel>() {
                override fun onSuccess(model: UserInfoModel?) {
                    super.onSuccess(model)

                    // Saving before posting the event means listeners of the update event can read
                    // the new profile from AccountHelper.
                    AccountHelper.saveUserInfo(model)

                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_USER_INFO_UPDATE", false))
                }

                override fun onComplete() {
                    super.onComplete()

                    // The view gets the stored profile from AccountHelper rather than the model,
                    // so it shows what onSuccess saved.
                    view?.showUserInfo(AccountHelper.getUserInfo())
                }

                override fun onError(throwable: Throwable?, message: String?) {
                    super.onError(throwable, message)
                    PageHandler.doResponse(message)
                }
            })
        )
    }

    override fun loadUserMessage() {
        addDisposable(
            AccountSubscribe.getUserMessage().compose(SchedulerProvider.applySchedulers()).subscribeWith(object : SimpleObserver<UserMessageModel>() {
                override fun onSuccess(model: UserMessageModel?) {
                    super.onSuccess(model)
                    // The message model is passed on unchecked, including when it is null.
                    view?.showUserMessage(model)
                }

                override fun onError(throwable: Throwable?, message: String?) {
                    super.onError(throwable, message)
                    PageHandler.doResponse(message)
                }
            })
        )
    }

    override fun refreshUserInfo() {

        // Fetches the user's order status rather than the profile, then navigates based on it,
        // with a loading indicator from start to completion.
        addDisposable(AccountSubscribe.getUserOrder()
                .compose(SchedulerProvider.applySchedulers()).
                        subscribeWith(object : SimpleObserver<UserOrderModel>() {
                            override fun onStart() {
                                super.onStart()
                                view?.showLoading()
                            }

                            override fun onSuccess(t: UserOrderModel?) {
                                super.onSuccess(t)
                                // an unfinished order leads to the order list, otherwise to recharge
                                if (1 == t?.waitOrder) {

                                    view?.showToast("您有未完成订单")
                                    view?.navigate("/account/OrderActivity")

                                    // Returning here keeps the recharge navigation below from also
                                    // running.
                                    return
                                }
                                view?.navigate("/account/RechargeActivity")
                            }

                            override fun onError(throwable: Throwable?, message: String?) {
                                super.onError(throwable, message)
                                PageHandler.doResponse(message)
                            }

                            override fun onComplete() {
                                super.onComplete()
                                view?.hideLoading()
                            }
                        })
        )
    }
}
