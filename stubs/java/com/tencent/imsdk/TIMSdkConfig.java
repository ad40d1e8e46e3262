// Stand-in for Tencent IM SDK 4.x (TIMSdkConfig): plain stand-in of the IM cloud; the in-process cloud needs no settings.
package com.tencent.imsdk;

public class TIMSdkConfig {

    public TIMSdkConfig(int sdkAppId) {
    }

    public TIMSdkConfig enableLogPrint(boolean enabled) {
        return this;
    }
}
