package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Live class for a student. KeChengXuexiActivity passes "url", "group_id" and "open_punch_id";
 * activity/adapter/KeChengBiaoAdapter passes "url" only. For now it keeps them and shows the title
 * over the (idle) video view.
 */
public class TXLiveAudienceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.video_view)
    TXCloudVideoView mView;
    @BindView(R.id.btn_message_input)
    ImageView btn_message_input;
    private String url;
    private String group_id;
    private String open_punch_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txliveaudience);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        group_id = getIntent().getStringExtra("group_id");
        open_punch_id = getIntent().getStringExtra("open_punch_id");
        tv_title.setText("直播");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
