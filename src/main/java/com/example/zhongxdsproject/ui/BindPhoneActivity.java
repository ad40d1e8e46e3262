/*
 * Shows a screen for entering a phone number with a fetch button. Once the number passes the empty
 * and format checks, the button hides the keyboard and runs a 60-second countdown on itself. The
 * countdown deadline lives in the button's tag: yzmStart writes it and the tick listener reads it,
 * so the button must be started only after the tag is set.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.utils.Utils;
import com.orhanobut.hawk.Hawk;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_yzm)
    Chronometer tvYzm;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_username)
    EditText et_username;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        init();
        // Writes these three Hawk entries on every creation, replacing whatever earlier values
        // those keys held.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("绑定手机号");
        tvYzm.setText("获取");
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_username.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(phone)) {
                    Toast.makeText(BindPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                yanZhengMa();
            }
        });
        tvYzm.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Remaining seconds are the deadline in the tag minus the current uptime in
                // seconds. For example, with tag 1060 at uptime 1015 s the button shows 45, and at
                // 1060 s or later it resets.
                long time = ((long) chronometer.getTag()) - SystemClock.elapsedRealtime() / 1000;
                if (time > 0) {
                    chronometer.setText("（" + time + "）重新获取");
                } else {
                    chronometer.setText("重新获取");
                    // Re-enabling is what lets the button be pressed again, since it was disabled
                    // for the countdown.
                    chronometer.stop();
                    chronometer.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public void yanZhengMa() {
        yzmStart();
    }

    public void yzmStart() {
        // The deadline is stored in whole seconds of elapsedRealtime, which keeps counting in
        // sleep and does not jump with wall-clock changes.
        tvYzm.setTag(new Long(SystemClock.elapsedRealtime() / 1000 + 60));
        tvYzm.setText("（60）重新获取");
        tvYzm.start();
        // Disabled until the tick listener sees the deadline pass, so the click handler cannot
        // restart the countdown midway.
        tvYzm.setEnabled(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
