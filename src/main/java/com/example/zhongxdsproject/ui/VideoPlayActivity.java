package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Replay player opened from FragmentMianShouBan, which passes no extras: the player is set on the
 * video view, which stays empty as no video is named.
 */
public class VideoPlayActivity extends BaseActivity {
    protected TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
        ((TextView) findViewById(R.id.tv_title)).setText("视频播放");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
    }

    @Override
    protected void onDestroy() {
        mLivePlayer.stopPlay(true);
        super.onDestroy();
    }
}
