// Stand-in for TUIKit (TUIKit): plain stand-in of the IM sign-in.
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    /** Signs in any non-empty user id and sig; the result comes on the main thread. */
    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                    callback.onError("TUIKit", 6017, "userId or userSig is empty");
                } else {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
