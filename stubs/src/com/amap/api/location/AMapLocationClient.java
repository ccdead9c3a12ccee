/*
 * Stand-in for the AMap location SDK's client (see AMapLocation): asks Android's LocationManager
 * for the last known position of any provider, else for the next one, and reports it on the main
 * thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The option is kept but never read, so one start gives at most one report, unlike the
     * library's default of repeated fixes until stopped.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    report(new AMapLocation(last));
                    return;
                }
            }
            if (manager.getProviders(true).isEmpty()) {
                report(new AMapLocation(LocationManager.GPS_PROVIDER, 4));
                return;
            }
            manager.requestSingleUpdate(manager.getProviders(true).get(0),
                    location -> report(new AMapLocation(location)), Looper.getMainLooper());
        } catch (SecurityException e) {
            report(new AMapLocation(LocationManager.GPS_PROVIDER, 12));
        }
    }

    private void report(AMapLocation location) {
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
