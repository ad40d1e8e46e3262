package com.example.zhongxdsproject.anchor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

/**
 * Teacher's live class, opened from StartShangkeActivity with "course_school_id" (ids joined by "_")
 * and "course_info_id". For now it keeps them and shows its title only.
 */
public class KaiShiZhiBo extends BaseActivity {
    private String course_school_id;
    private String course_info_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaishizhibo);
        course_school_id = getIntent().getStringExtra("course_school_id");
        course_info_id = getIntent().getStringExtra("course_info_id");
        ((TextView) findViewById(R.id.tv_title)).setText("开始直播");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
