package app.map.callback

import com.amap.api.location.AMapLocation

/** Hears each position that LocationFactory gets. */
abstract class LocationCallback {
    open fun onLocationChanged(model: AMapLocation) {}
}
