package com.bellerio.pay.subscribe

import app.common.config.ApiConfig
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.pay.model.PayModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Payment requests for recharge orders.
 */
interface PaySubscribe {

    /** Signs an unpaid order again so that it can be paid. */
    @FormUrlEncoded
    @POST("pay/sign")
    fun sendPay(@FieldMap map: Map<String, String>): Observable<ApiResponse<PayModel>>

    @FormUrlEncoded
    @POST("recharge/cancel")
    fun cancelOrder(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    companion object : PaySubscribe by ApiConfig.create(PaySubscribe::class.java)
}
