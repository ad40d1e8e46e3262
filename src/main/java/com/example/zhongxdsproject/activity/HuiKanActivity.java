package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.ui.VideoPlayActivity;
import com.tencent.rtmp.TXLivePlayer;

/**
 * Replay (回看) of one lesson, opened from activity/adapter/KeChengBiaoAdapter with the extra "url",
 * which plays on the player until the screen closes.
 */
public class HuiKanActivity extends VideoPlayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("回看");
        mLivePlayer.startPlay(getIntent().getStringExtra("url"), TXLivePlayer.PLAY_TYPE_VOD_MP4);
    }
}
