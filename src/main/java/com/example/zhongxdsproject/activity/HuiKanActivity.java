package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

/**
 * Replay (回看) of one lesson, opened from activity/adapter/KeChengBiaoAdapter with the extra "url".
 * For now it keeps the url and shows its title only.
 */
public class HuiKanActivity extends BaseActivity {
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huikan);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tv_title)).setText("回看");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
