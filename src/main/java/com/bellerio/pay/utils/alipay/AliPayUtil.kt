package com.bellerio.pay.utils.alipay

import android.app.Activity
import app.pay.listener.alipay.callback.AliPayListener
import com.alipay.sdk.app.PayTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pays a signed order with Alipay off the main thread and reports its resultStatus: 9000 paid,
 * 8000 pending, 6001 cancelled by the user, anything else failed.
 */
class AliPayUtil private constructor() {

    fun pay(activity: Activity, sign: String, listener: AliPayListener) {
        Single.fromCallable { PayTask(activity).payV2(sign, true)["resultStatus"] ?: "" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                when (status) {
                    "9000" -> listener.onSuccess()
                    "8000" -> listener.onPending()
                    "6001" -> listener.onCancel()
                    else -> listener.onFailure()
                }
            }, { listener.onFailure() })
    }

    companion object {
        @JvmStatic
        val instance: AliPayUtil by lazy { AliPayUtil() }
    }
}
