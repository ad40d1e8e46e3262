// Stand-in for Tencent IM SDK 4.x (TIMUserConfig): plain stand-in of the IM cloud; it never forces a user off, so the listener is not called.
package com.tencent.imsdk;

public class TIMUserConfig {

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        return this;
    }
}
