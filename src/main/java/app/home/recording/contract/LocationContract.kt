/*
 * Defines the contract for a location view that shows one AMapLocation, and for a presenter asked
 * to fetch it.
 */
package app.home.recording.contract

import app.common.base.mvp.BasePresenter
import app.common.base.mvp.BaseView
import com.amap.api.location.AMapLocation

interface LocationContract {
    interface LocationView : BaseView {
        fun showLocation(model: AMapLocation)
    }

    abstract class LocationPresenter : BasePresenter<LocationView>() {
        abstract fun requestLocation()
    }
}
