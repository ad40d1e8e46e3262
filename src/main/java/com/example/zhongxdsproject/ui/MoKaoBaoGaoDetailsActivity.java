/*
 * Shows a report-details screen. It inflates its layout, binds its views, sets the header title
 * and shows two right-hand header actions labelled 保存 and 分享. It also keeps the report id passed
 * in by the screen that launched it.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.orhanobut.hawk.Hawk;

public class MoKaoBaoGaoDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_leixingname)
    TextView tv_leixingname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_defen)
    TextView tv_defen;
    @BindView(R.id.tv_yongshi)
    TextView tv_yongshi;
    @BindView(R.id.tv_dadui)
    TextView tv_dadui;
    @BindView(R.id.tv_zhuguanti)
    TextView tv_zhuguanti;
    @BindView(R.id.tv_pingjunfen)
    TextView tv_pingjunfen;
    @BindView(R.id.tv_jibaikaosheng)
    TextView tv_jibaikaosheng;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;
    @BindView(R.id.tv_zuigaofen)
    TextView tv_zuigaofen;
    @BindView(R.id.tv_jiezhitime)
    TextView tv_jiezhitime;
    @BindView(R.id.bt_jiexi)
    Button bt_jiexi;

    /**
     * Report id read from the launching intent's "baogaoid" extra; it is null when the intent
     * carries no such extra.
     */
    String baogaoid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokaobaogaodetails);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and init needs the bound fields to be non-null.
        ButterKnife.bind(this);
        init();
        // These three Hawk writes run only after init has returned.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        baogaoid = getIntent().getStringExtra("baogaoid");


        tv_title.setText("报告详情");
        tv_right1.setText("保存");
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setText("分享");
        tv_right2.setVisibility(View.VISIBLE);



    }
}
