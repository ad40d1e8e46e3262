// Stand-in for Tencent IM SDK 4.x (TIMValueCallBack): plain stand-in of the IM cloud.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
