// Stand-in for LiteAVSDK (TXLivePlayer): plain stand-in for the player; nothing is played.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    TXCloudVideoView playerView;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }
}
