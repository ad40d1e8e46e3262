// Stand-in for Baidu location SDK (BDLocation): plain stand-in of a device fix.
package com.baidu.location;

public class BDLocation {

    /** A fix from the network (cell / Wi-Fi) provider. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
