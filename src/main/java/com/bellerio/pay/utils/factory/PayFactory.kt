/*
 * Starts payment for an order: sends the order number as the pay request, applies the schedulers
 * from SchedulerProvider and subscribes a PayResultSubscriber that opens the payment sheet. The
 * subscribed observer is returned to the caller.
 */
package com.bellerio.pay.utils.factory

import android.app.Activity
import app.common.net.observer.SimpleObserver
import app.common.rx.scheduler.SchedulerProvider
import app.pay.listener.order.callback.PayOrderCallback
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.pay.model.PayModel
import com.bellerio.pay.subscribe.PaySubscribe
import java.lang.ref.WeakReference

/**
 * @describe 支付订单
 */
class PayFactory {

    companion object {
        /**
         * One lazily created instance, exposed to Java as a static getter.
         */
        @JvmStatic
        val instance: PayFactory by lazy {
            PayFactory()
        }
    }

    fun startPay(activity: Activity, orderNo: String, onPayFactoryListener: PayOrderCallback): SimpleObserver<PayModel> {
        // The subscriber gets only a weak reference, so a pending request does not keep the page
        // alive, and the page may be gone when the response arrives.
        val weakActivity = WeakReference(activity)
        return PaySubscribe.sendPay(HttpParams()
                .append("orderNo", orderNo)
                .getMap())
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(object : PayResultSubscriber(onPayFactoryListener, weakActivity, orderNo) {})
    }
}
