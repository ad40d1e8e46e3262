// Stand-in for LiteAVSDK (TXLivePusher): plain stand-in for camera and streaming; nothing is captured or sent, the view shows the state.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    TXLivePushConfig config;
    TXCloudVideoView previewView;
    ITXLivePushListener listener;
    String pushUrl;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        TXLivePlayer.show(view, "摄像头预览");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        TXLivePlayer.show(previewView, null);
        previewView = null;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /** 0 when pushing starts; -5 when the URL is not an rtmp:// address. */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return -5;
        }
        pushUrl = url;
        TXLivePlayer.show(previewView, "推流中 " + url);
        return 0;
    }

    public void stopPusher() {
        pushUrl = null;
        TXLivePlayer.show(previewView, "摄像头预览");
    }
}
