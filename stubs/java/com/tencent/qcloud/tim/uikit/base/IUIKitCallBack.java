// Stand-in for TUIKit (IUIKitCallBack): plain stand-in of the IM sign-in.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
