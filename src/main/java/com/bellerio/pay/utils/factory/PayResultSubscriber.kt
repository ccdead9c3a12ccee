/*
 * Handles the order-creation response of a payment request and, if it carries a sign, runs
 * AliPayUtil with it. Creation outcomes go to the PayOrderCallback, while the final payment
 * outcome is posted on RxBus as a success, failure or cancel event, with the order number attached
 * only to cancel. A request error and a response without a sign are both reported as creation
 * failures, so the callback never hears of a later payment result.
 */
package com.bellerio.pay.utils.factory

import android.app.Activity
import android.text.TextUtils
import app.common.net.observer.SimpleObserver
import app.pay.listener.alipay.callback.AliPayListener
import app.pay.listener.order.callback.PayOrderCallback
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.pay.model.PayModel
import com.bellerio.pay.utils.alipay.AliPayUtil
import java.lang.ref.WeakReference

open class PayResultSubscriber(private val listener: PayOrderCallback, private val weakActivity: WeakReference<Activity>, private val orderNo: String) : SimpleObserver<PayModel>() {

    override fun onError(e: Throwable?, msg: String?) {
        super.onError(e, msg)
        // The error message is shown to the user before the callback is told.
        PageHandler.doResponse(msg)
        listener.onCreateFailure()
    }

    override fun onSuccess(data: PayModel?) {
        super.onSuccess(data)
        // A null model or an empty sign leaves nothing to pay with, so it falls to the creation
        // failure below.
        if (data != null && !TextUtils.isEmpty(data.sign)) {
            // This fires before the payment sheet opens, so it means the order exists, not that it
            // was paid. A page already gone drops the payment.
            listener.onCreateSuccess()
            // The sign was checked as non-empty above, so the non-null assertion holds here.
            AliPayUtil.instance.pay(weakActivity.get() ?: return, data.sign!!, object : AliPayListener {
                // An unconfirmed result is reported like a cancellation, without a message
                override fun onPending() {
                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_CANCEL", orderNo))
                }

                // Failure and cancel show a message before posting; success and pending post
                // without one.
                override fun onFailure() {
                    PageHandler.doResponse("支付失败")
                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_FAILURE"))
                }

                override fun onCancel() {
                    PageHandler.doResponse("支付取消")
                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_CANCEL", orderNo))
                }

                override fun onSuccess() {
                    RxBus.getInstance().post(RxEvent("com.bellerio.oes.APP_PAY_SUCCESS"))
                }
            })
        } else {
            listener.onCreateFailure()
        }
    }
}
