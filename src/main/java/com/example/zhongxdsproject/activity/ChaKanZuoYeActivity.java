package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.ShiJuanListBean;

/**
 * Teacher views one student's homework, opened from PiYueShiJuanActivity (request 1) with the extra
 * "bean" (ShiJuanListBean.DataBean); result 10 would remove the row there. For now it keeps the bean
 * and shows its title only.
 */
public class ChaKanZuoYeActivity extends BaseActivity {
    private ShiJuanListBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakanzuoye);
        bean = (ShiJuanListBean.DataBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText("查看作业");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
