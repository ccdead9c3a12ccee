/*
 * Registers a location callback with the shared LocationFactory instance when requestLocation is
 * called, and forwards each reported AMapLocation to the attached view.
 */
package app.home.clue

import app.home.recording.contract.LocationContract
import app.map.callback.LocationCallback
import com.amap.api.location.AMapLocation
import com.bellerio.map.utils.LocationFactory

class LocationPresenter: LocationContract.LocationPresenter() {
    override fun requestLocation() {
        LocationFactory.getInstance().addCallback(object : LocationCallback() {
            override fun onLocationChanged(model: AMapLocation) {
                super.onLocationChanged(model)
                getView()?.showLocation(model)
            }
        })
    }
}
