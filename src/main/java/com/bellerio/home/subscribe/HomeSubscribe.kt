/*
 * Declares the home module's Retrofit endpoints, all POST requests returning RxJava Observables of
 * ApiResponse. Form endpoints take their fields as a string map, while the image upload sends one
 * multipart part. The companion object delegates to the instance from ApiConfig.create, so calls
 * can be made directly on HomeSubscribe.
 */
package com.bellerio.home.subscribe

import app.common.config.ApiConfig
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.ImageInfoModel
import com.bellerio.common.model.PageModel
import com.bellerio.home.model.RewardListModel
import com.bellerio.home.model.ScheduleDetailModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The home module's requests.
 */
interface HomeSubscribe {

    /**
     * Returns one page of tasks; its count and list feed the task list's paging.
     */
    @FormUrlEncoded
    @POST("task/list")
    fun rewardList(@FieldMap map: Map<String, String>): Observable<ApiResponse<PageModel<RewardListModel>>>

    @FormUrlEncoded
    @POST("task/detail")
    fun getScheduleDetail(@FieldMap map: Map<String, String>): Observable<ApiResponse<ScheduleDetailModel>>

    @FormUrlEncoded
    @POST("task/clue")
    fun submitClue(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    /**
     * Sends a single part; the answer describes the stored image.
     */
    @Multipart
    @POST("upload/image")
    fun uploadImage(@Part part: MultipartBody.Part): Observable<ApiResponse<ImageInfoModel>>

    @FormUrlEncoded
    @POST("feedback")
    fun feedback(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    /** Reports a capture session's running time; the answer's code says whether it may go on. */
    @FormUrlEncoded
    @POST("record/time")
    fun reportRecordTime(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    /**
     * The delegate is created once, when the companion is initialised, and every call goes through
     * it.
     */
    companion object : HomeSubscribe by ApiConfig.create(HomeSubscribe::class.java)
}
