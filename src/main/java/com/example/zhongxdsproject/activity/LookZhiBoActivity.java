/*
 * Opens a screen and attaches a new TXLivePlayer from the imported com.tencent.rtmp library to the
 * layout's video view as its display.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LookZhiBoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_zhi_bo);
        // The player is only attached to the view here; this method starts no stream.
        TXCloudVideoView mTXCloudVideoView=(TXCloudVideoView)findViewById(R.id.video_view);
        TXLivePlayer mLivePlayer=new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mTXCloudVideoView);
    }
}
