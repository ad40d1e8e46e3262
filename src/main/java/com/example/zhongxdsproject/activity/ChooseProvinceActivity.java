package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.GufenBean;

/**
 * Region picker, opened from ChooseBanJiActivity (request 11) with the extra "data"
 * (GufenBean.DataBean). ChooseProvinceHomeItemAdapter casts its context to this class and calls
 * setResult(100, {china_id, name, city, area}) and finish(). For now it keeps the data and shows its
 * title only.
 */
public class ChooseProvinceActivity extends BaseActivity {
    private GufenBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseprovince);
        data = (GufenBean.DataBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText("选择地区");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
