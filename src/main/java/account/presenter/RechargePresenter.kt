/*
 * Starts a points recharge. The server creates an order from points and type, and the sign it
 * returns is passed to AliPayUtil to open the payment. The payment outcome is not reported to the
 * view. Instead it is broadcast on RxBus as string-keyed RxEvents, and only the cancel event
 * carries the order number. Loading is shown in the request's onStart and hidden in onComplete.
 */
package account.presenter

import android.text.TextUtils
import account.presenter.view.RechargeContract
import com.bellerio.account.model.RechargeAddModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.pay.utils.alipay.AliPayUtil
import app.common.rx.scheduler.SchedulerProvider
import app.common.net.observer.SimpleObserver
import app.pay.listener.alipay.callback.AliPayListener

class RechargePresenter : RechargeContract.RechargePresenter() {

    override fun recharge(points: String, type: String) {
        addDisposable(AccountSubscribe.addRecharge(
                HttpParams()
                        .append("points", points)
                        .append("type", type)
                        .map
        )
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : SimpleObserver<RechargeAddModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onError(t: Throwable?, message: String?) {
                        super.onError(t, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(t: RechargeAddModel?) {
                        super.onSuccess(t)
                        // Payment can only start with a non-empty sign. A null model or an empty
                        // sign is sent to this observer's own onError with null arguments, so it
                        // takes the same PageHandler path as a failed request.
                        if (t != null && !TextUtils.isEmpty(t.sign)) {
                            // activity must be non-null here. t.sign!! cannot fail, because the
                            // check above already ruled out null.
                            AliPayUtil.instance.pay(activity!!, t.sign!!, object : AliPayListener {
                                override fun onPending() {
                                    // A pending payment is reported as a cancel and carries
                                    // orderNo. orderNo must be non-null, or the !! throws inside
                                    // this callback.
                                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_CANCEL", t.orderNo!!))
                                }

                                override fun onFailure() {
                                    // Shows a message first, then posts the failure event without
                                    // an order number.
                                    PageHandler.doResponse("\u652f\u4ed8\u5931\u8d25")
                                    //支付失败
                                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_FAILURE"))
                                }

                                // Posts the same cancel event as onPending, but also shows a
                                // message to the user first.
                                override fun onCancel() {
                                    PageHandler.doResponse("\u652f\u4ed8\u53d6\u6d88")
                                    //支付取消
                                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_CANCEL", t.orderNo!!))
                                }

                                // Success only posts its event, with no order number, and shows
                                // nothing itself.
                                override fun onSuccess() {
                                    //支付成功
                                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_SUCCESS"))
                                }

                            })
                        } else {
                            onError(null, null)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}
