// Stand-in for Tencent IM SDK 4.x (TIMUserStatusListener): plain stand-in of the IM cloud.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
