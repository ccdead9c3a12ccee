/*
 * Shared form-encoded POST requests: each map entry is sent as a form field, and the wrapped reply
 * arrives as an RxJava observable.
 */
package com.bellerio.common.subscribe

import app.common.config.ApiConfig
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.model.VersionModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Requests shared by the modules.
 */
interface CommonSubscribe {

    @FormUrlEncoded
    @POST("version")
    fun getVersion(@FieldMap map: Map<String, String>): Observable<ApiResponse<VersionModel>>

    /** type "1" collects the task, "2" cancels the collection. */
    @FormUrlEncoded
    @POST("task/collect")
    fun collect(@FieldMap map: Map<String, String>): Observable<ApiResponse<Any>>

    /**
     * The companion delegates to whatever ApiConfig.create returns, so callers invoke
     * CommonSubscribe.getVersion(...) on the type itself without holding an instance.
     */
    companion object : CommonSubscribe by ApiConfig.create(CommonSubscribe::class.java)
}
