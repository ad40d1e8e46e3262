package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

/**
 * Papers of one past-exam year, opened from TureYearActivity with "id" and "title".
 * For now it keeps the id and shows the title only.
 */
public class TureYearChildrenActivity extends BaseActivity {
    private String id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tureyearchildren);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
