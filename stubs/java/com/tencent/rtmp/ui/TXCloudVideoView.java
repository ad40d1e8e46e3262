// Stand-in for LiteAVSDK (TXCloudVideoView): plain stand-in; no camera or video here, so it stays black with the player's or pusher's state written on it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    // No video is rendered, so there is nothing to pause, resume or release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
