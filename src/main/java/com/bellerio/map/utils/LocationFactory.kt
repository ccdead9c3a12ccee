/*
 * Hands out one-shot positions through a single shared instance: each addCallback builds its own
 * AMap client set to locate once, and the given callback receives what that client reports.
 */
package com.bellerio.map.utils

import app.map.callback.LocationCallback
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bellerio.common.BaseApplication

/**
 * Gets positions for the app: each callback hears the next position once.
 */
class LocationFactory private constructor() {

    fun addCallback(callback: LocationCallback) {
        // Uses the application context, so BaseApplication.instance must be set before the first
        // call or !! throws.
        AMapLocationClient(BaseApplication.instance!!.applicationContext).apply {
            setLocationOption(AMapLocationClientOption().setOnceLocation(true))
            setLocationListener { callback.onLocationChanged(it) }
            startLocation()
        }
    }

    companion object {
        /**
         * Built on the first getInstance call.
         */
        private val factory by lazy { LocationFactory() }

        @JvmStatic
        fun getInstance(): LocationFactory = factory
    }
}
