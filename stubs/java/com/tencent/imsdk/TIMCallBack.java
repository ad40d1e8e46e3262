// Stand-in for Tencent IM SDK 4.x (TIMCallBack): plain stand-in of the IM cloud.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
