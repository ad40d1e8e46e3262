/*
 * Gets one location fix from the Baidu client and hands it to a callback. getInstance lazily
 * creates a single shared instance, and each requestLocation builds its own client, so separate
 * requests share no client.
 */
package com.example.zhongxdsproject.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.example.zhongxdsproject.app.MyApplication;

/**
 * One location fix through the Baidu client.
 */
public class BdLocationUtil {
    private static BdLocationUtil instance;

    public interface MyLocationListener {
        void myLocation(BDLocation location);
    }

    public static BdLocationUtil getInstance() {
        if (instance == null) {
            instance = new BdLocationUtil();
        }
        return instance;
    }

    /**
     * Starts a client, hands the first fix to the listener and stops the client.
     */
    public void requestLocation(final MyLocationListener listener) {
        // A new client for each request, built on the application context.
        final LocationClient client = new LocationClient(MyApplication.getContext());
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before the callback, so the client does not keep locating after the
                // first fix.
                client.stop();
                listener.myLocation(location);
            }
        });
        client.start();
    }
}
