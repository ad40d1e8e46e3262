package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

/**
 * Post picker. ChooseGangweiHomeItemAdapter casts its context to this class and calls
 * setResult(100, {cat_id, title}) and finish(). For now it shows its title only.
 */
public class ChooseGangWeiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosegangwei);
        ((TextView) findViewById(R.id.tv_title)).setText("选择岗位");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
