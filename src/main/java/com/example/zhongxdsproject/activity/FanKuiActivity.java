package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

/**
 * Feedback form, opened from FragmentOneChildren (no extras). For now it shows its title only.
 */
public class FanKuiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
