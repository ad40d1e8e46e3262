// Stand-in for Baidu location SDK (BDAbstractLocationListener): plain stand-in of a device.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
