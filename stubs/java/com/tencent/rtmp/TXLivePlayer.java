// Stand-in for LiteAVSDK (TXLivePlayer): plain stand-in for the player; nothing is decoded, the view shows what plays.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    TXCloudVideoView playerView;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** 0 when playing starts; -1 when the url does not fit the type (rtmp:// for live, http(s):// for a file). */
    public int startPlay(String url, int type) {
        if (url == null || !url.startsWith(type == PLAY_TYPE_LIVE_RTMP ? "rtmp://" : "http")) {
            return -1;
        }
        show(playerView, "播放中 " + url);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        show(playerView, null);
        return 0;
    }

    /** Writes the state on the video view (none: an empty, black view). */
    static void show(TXCloudVideoView view, String state) {
        if (view == null) {
            return;
        }
        view.removeAllViews();
        if (state != null) {
            TextView text = new TextView(view.getContext());
            text.setTextColor(Color.WHITE);
            text.setText(state);
            view.addView(text);
        }
    }
}
