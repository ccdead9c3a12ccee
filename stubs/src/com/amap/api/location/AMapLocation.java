/*
 * Stand-in for the AMap location SDK's AMapLocation (a device SDK that no registry here serves): a
 * position taken from Android's LocationManager. Its address is the coordinates as text.
 */
package com.amap.api.location;

import android.location.Location;

import java.util.Locale;

public class AMapLocation extends Location {

    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    /** 0 for a position, 12 when the location permission is missing, 4 when none could be had. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return errorCode != 0 ? "" : String.format(Locale.US, "%.6f, %.6f", getLatitude(), getLongitude());
    }
}
