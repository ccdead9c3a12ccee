package com.bellerio.common.base.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Extras for a page opened by route. A "requestCode" extra opens it for a result.
 */
class PageParams {

    val bundle = Bundle()

    fun append(key: String, value: Any?): PageParams {
        when (value) {
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            null -> bundle.putString(key, null)
            else -> bundle.putString(key, value.toString())
        }
        return this
    }

    companion object {

        /**
         * Every page is opened through ARouter. The green channel skips ARouter's interceptor
         * service, which the app does not have.
         */
        @JvmStatic
        fun navigate(activity: Activity, path: String, params: PageParams?, flags: Int = 0) {
            val postcard = ARouter.getInstance().build(path).withFlags(flags).greenChannel()
            val requestCode = params?.bundle?.getInt("requestCode", -1) ?: -1
            if (params != null) postcard.with(params.bundle)
            postcard.navigation(activity, requestCode)
        }

        const val NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
