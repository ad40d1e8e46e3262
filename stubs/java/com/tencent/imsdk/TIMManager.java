// Stand-in for Tencent IM SDK 4.x (TIMManager): plain stand-in of the IM cloud; group messages loop back in process.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    final List<TIMMessageListener> listeners = new ArrayList<>();
    /** The signed-in user, or null. */
    String user;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The cloud runs in this process, so there is nothing to connect to; a start begins signed out, with no listeners. */
    public boolean init(Context context, TIMSdkConfig config) {
        listeners.clear();
        user = null;
        return true;
    }

    /** Signs in any non-empty user id and sig; the result comes on the main thread. */
    public void login(final String identifier, final String userSig, final TIMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                    callback.onError(6017, "userId or userSig is empty");
                } else {
                    user = identifier;
                    callback.onSuccess();
                }
            }
        });
    }

    public void setUserConfig(TIMUserConfig config) {
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type);
    }

    public void logout(final TIMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                user = null;
                callback.onSuccess();
            }
        });
    }
}
