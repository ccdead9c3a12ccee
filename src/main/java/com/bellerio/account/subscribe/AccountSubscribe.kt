/*
 * Declares the account module's HTTP calls for Retrofit, and the companion exposes a ready
 * implementation, so callers write AccountSubscribe.getUserInfo() and subscribe to the returned
 * Observable. Every call is a POST whose reply is an ApiResponse envelope, where code decides
 * whether data or msg applies.
 */
package com.bellerio.account.subscribe

import app.common.config.ApiConfig
import com.bellerio.account.model.AttorneyModel
import com.bellerio.account.model.CollectModel
import com.bellerio.account.model.ConsumerOrderModel
import com.bellerio.account.model.MessageModel
import com.bellerio.account.model.RechargeAddModel
import com.bellerio.account.model.RechargeOrderModel
import com.bellerio.account.model.SmsTokenModel
import com.bellerio.account.model.TaskModel
import com.bellerio.account.model.UserMessageModel
import com.bellerio.account.model.UserOrderModel
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.model.PageModel
import com.bellerio.common.model.UserInfoModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The account module's requests.
 */
interface AccountSubscribe {

    /**
     * Each map entry becomes one form field. Retrofit rejects a null value in a FieldMap, and
     * HttpParams.append leaves nulls out, so its getMap() fits here.
     */
    @FormUrlEncoded
    @POST("account/sms")
    fun sendSmsCode(@FieldMap map: Map<String, String>): Observable<ApiResponse<SmsTokenModel>>

    @FormUrlEncoded
    @POST("account/register")
    fun register(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("account/password/reset")
    fun resetPassword(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("account/login/password")
    fun loginByPassword(@FieldMap map: Map<String, String>): Observable<ApiResponse<UserInfoModel>>

    @FormUrlEncoded
    @POST("account/login/sms")
    fun loginBySms(@FieldMap map: Map<String, String>): Observable<ApiResponse<UserInfoModel>>

    /**
     * With no FormUrlEncoded and no parameter, this POST carries an empty body.
     */
    @POST("user/info")
    fun getUserInfo(): Observable<ApiResponse<UserInfoModel>>

    @POST("user/message")
    fun getUserMessage(): Observable<ApiResponse<UserMessageModel>>

    @POST("user/order")
    fun getUserOrder(): Observable<ApiResponse<UserOrderModel>>

    /**
     * The list calls return a PageModel of rows; ConsumerOrderFragment reads its count and list
     * for consumer orders.
     */
    @FormUrlEncoded
    @POST("user/tasks")
    fun loadTasks(@FieldMap map: Map<String, String>): Observable<ApiResponse<PageModel<TaskModel>>>

    @FormUrlEncoded
    @POST("collect/list")
    fun getCollectList(@FieldMap map: Map<String, String>): Observable<ApiResponse<PageModel<CollectModel>>>

    @FormUrlEncoded
    @POST("recharge/add")
    fun addRecharge(@FieldMap map: Map<String, String>): Observable<ApiResponse<RechargeAddModel>>

    @FormUrlEncoded
    @POST("recharge/orders")
    fun getRechargeOrders(@FieldMap map: Map<String, String>): Observable<ApiResponse<PageModel<RechargeOrderModel>>>

    /**
     * Typed Any: data has no declared shape, so only code and msg are structured.
     */
    @FormUrlEncoded
    @POST("recharge/delete")
    fun deleteOrder(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("consume/orders")
    fun getConsumerOrders(@FieldMap map: Map<String, String>): Observable<ApiResponse<PageModel<ConsumerOrderModel>>>

    @FormUrlEncoded
    @POST("message/list")
    fun getMessages(@FieldMap map: Map<String, String>): Observable<ApiResponse<PageModel<MessageModel>>>

    @FormUrlEncoded
    @POST("message/read")
    fun readNews(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    @POST("attorney")
    fun getAttorney(): Observable<ApiResponse<AttorneyModel>>

    /**
     * The caller builds the single Part, including its name, file name and content, and it is sent
     * as one part of the multipart body.
     */
    @Multipart
    @POST("upload/image")
    fun uploadImage(@Part part: MultipartBody.Part): Observable<ApiResponse<ImageInfoModel>>

    /**
     * The companion delegates every method to the object from ApiConfig.create, which is made once
     * when the companion is first initialised.
     */
    companion object : AccountSubscribe by ApiConfig.create(AccountSubscribe::class.java)
}
