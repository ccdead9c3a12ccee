package com.bellerio.map.utils

import app.map.callback.LocationCallback
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bellerio.common.BaseApplication

/**
 * One location client for the app. Each callback hears the next position, then is dropped.
 */
class LocationFactory private constructor() {

    private val callbacks = ArrayList<LocationCallback>()

    private val client by lazy {
        AMapLocationClient(BaseApplication.instance!!.applicationContext).apply {
            setLocationOption(AMapLocationClientOption().setOnceLocation(true))
            setLocationListener { location ->
                val heard = ArrayList(callbacks)
                callbacks.clear()
                heard.forEach { it.onLocationChanged(location) }
            }
        }
    }

    fun addCallback(callback: LocationCallback) {
        callbacks.add(callback)
        client.startLocation()
    }

    companion object {
        private val factory by lazy { LocationFactory() }

        @JvmStatic
        fun getInstance(): LocationFactory = factory
    }
}
