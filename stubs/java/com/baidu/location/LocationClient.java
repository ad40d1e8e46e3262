// Stand-in for Baidu location SDK (LocationClient): plain stand-in of a device, reading its last network fix.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            Location last = null;
            try {
                // Reads Android's LocationManager here, whereas the Baidu SDK locates through its
                // own positioning service.
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
                // no location permission: no fix
            }
            BDLocation location = last == null ? new BDLocation(0, 0, 0)
                    : new BDLocation(BDLocation.TypeNetWorkLocation, last.getLatitude(), last.getLongitude());
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Reports the device's last network location once, on the main thread. */
    public void start() {
        main.post(report);
    }

    public void stop() {
        main.removeCallbacks(report);
    }
}
