/*
 * Phone-number change screen: the current number, prefilled from the launching intent, and the new
 * number each get their own SMS code request. All four fields are then sent together to the user
 * update endpoint. Each code button is a Chronometer with its own countdown. A successful request
 * stores an end time 60 seconds ahead in that button's tag and disables the button until its tick
 * listener sees the time run out. Methods ending in 1 serve the current number and those ending in
 * 2 the new one. All requests share one progress dialog, shown in start() and dismissed in succ()
 * or error().
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ChagePhoneNumActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Code button for the current number; its tag holds that countdown's end time in seconds since
     * boot.
     */
    @BindView(R.id.tv_yzm)
    Chronometer tvYzm;

    /**
     * Code button for the new number, with its own tag so the two countdowns run independently.
     */
    @BindView(R.id.tv_newyzm)
    Chronometer tv_newyzm;

    @BindView(R.id.et_username)
    EditText et_username;

    @BindView(R.id.et_newusername)
    EditText et_newusername;

    @BindView(R.id.et_yzm)
    EditText et_yzm;

    @BindView(R.id.et_newyzm)
    EditText et_newyzm;

    @BindView(R.id.bt_login)
    Button bt_login;

    /**
     * Shared by all three requests through UtilsView.showHttpDialog.
     */
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chagephonenum);
        // Must come before init(), which uses the bound views.
        ButterKnife.bind(this);
        init();

        // Stores fixed values under these three Hawk keys each time the screen is created,
        // replacing earlier values.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("修改手机号");
        tvYzm.setText("获取验证码");
        tv_newyzm.setText("获取验证码");
        dialog = new SDDialogConfirm(this);

        // Prefills the current number from the "phone" extra; without that extra getStringExtra
        // returns null and the field is left empty.
        et_username.setText(getIntent().getStringExtra("phone"));

        //获取验证码
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_username.getText().toString();
                // An empty or badly formed current number is rejected with a toast before anything
                // is sent.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(phone)) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //隐藏软盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard through the clicked view's window token before the request
                // starts.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                yanZhengMa1();
            }
        });

        tvYzm.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer c) {
                // Remaining seconds = end time minus now. Example: end time 5060 and now 5015 s
                // gives 45; at 0 or below the label resets, ticking stops and the button is
                // enabled again.
                long time = ((long) c.getTag()) - SystemClock.elapsedRealtime() / 1000;
                if (time > 0) {
                    c.setText("（" + time + "）重新获取");
                } else {
                    c.setText("重新获取");
                    c.stop();
                    c.setEnabled(true);
                }
            }
        });

        tv_newyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the new number the same way, independently of the current one.
                String phone = et_newusername.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(phone)) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //隐藏软盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                yanZhengMa2();
            }
        });

        tv_newyzm.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer c) {
                // Reads the tag set by yzmStart2(), not the other button's.
                long time = ((long) c.getTag()) - SystemClock.elapsedRealtime() / 1000;
                if (time > 0) {
                    c.setText("（" + time + "）重新获取");
                } else {
                    c.setText("重新获取");
                    c.stop();
                    c.setEnabled(true);
                }
            }
        });


        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in order the current number, its code, the new number and its code,
                // stopping at the first empty one. Both numbers get the same message, as do both
                // codes. Only when all four are filled does data() run.
                if (Utils.isNull(et_username.getText().toString())) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (Utils.isNull(et_yzm.getText().toString())) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else if (Utils.isNull(et_newusername.getText().toString())) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (Utils.isNull(et_newyzm.getText().toString())) {
                    Toast.makeText(ChagePhoneNumActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else {
                    data();
                }
            }
        });

    }

    /**
     * Requests a code for the current number. Only success starts that button's countdown, so
     * after an error it can be tapped again at once.
     */
    public void yanZhengMa1() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_username.getText().toString());
        OkHttpClientUtils.doPost(HttpState.sms, params, new HttpResult() {
            @Override
            public void succ(String responseBody) {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).dismiss();

                Toast.makeText(ChagePhoneNumActivity.this, "验证码获取成功", Toast.LENGTH_LONG).show();
                yzmStart1();
            }

            @Override
            public void error(String responseBody) {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).show();
            }
        });
    }

    //倒计时
    public void yzmStart1() {
        // End time = now in whole seconds since boot + 60, read back by the tvYzm tick listener.
        tvYzm.setTag(SystemClock.elapsedRealtime() / 1000 + 60);
        tvYzm.setText("（" + "60" + "）重新获取");

        tvYzm.start();
        // Disabled until the countdown ends, so no further request for this number can be made
        // meanwhile.
        tvYzm.setEnabled(false);

        //键盘切换
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Same as yanZhengMa1() but for the new number, starting the tv_newyzm countdown on success.
     */
    public void yanZhengMa2() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_newusername.getText().toString());
        OkHttpClientUtils.doPost(HttpState.sms, params, new HttpResult() {
            @Override
            public void succ(String responseBody) {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).dismiss();

                Toast.makeText(ChagePhoneNumActivity.this, "验证码获取成功", Toast.LENGTH_LONG).show();
                yzmStart2();
            }

            @Override
            public void error(String responseBody) {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).show();
            }
        });
    }

    //倒计时
    public void yzmStart2() {
        // Only tv_newyzm's tag and state change here, so the other countdown carries on untouched.
        tv_newyzm.setTag(SystemClock.elapsedRealtime() / 1000 + 60);
        tv_newyzm.setText("（" + "60" + "）重新获取");

        tv_newyzm.start();
        tv_newyzm.setEnabled(false);

        //键盘切换
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Posts type "3" with the user id from Hawk key "userid", the new number as mobile, and the
     * two codes as sms1 (current number) and sms2 (new number). Success closes the screen after a
     * toast; error shows the response body.
     */
    public void data() {
        Map paramsd = new HashMap<>();
        paramsd.put("user_id", Hawk.get("userid"));
        paramsd.put("mobile", et_newusername.getText().toString());
        paramsd.put("type", "3");
        paramsd.put("sms1",et_yzm.getText().toString());
        paramsd.put("sms2",et_newyzm.getText().toString());
        OkHttpClientUtils.doPost(HttpState.users_update, paramsd, new HttpResult() {
            @Override
            public void succ(String responseBody) {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).dismiss();
                Toast.makeText(ChagePhoneNumActivity.this, "修改成功", Toast.LENGTH_LONG).show();

                finish();
            }

            @Override
            public void error(String responseBody) {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).dismiss();
                Toast.makeText(ChagePhoneNumActivity.this, responseBody, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChagePhoneNumActivity.this, dialog).show();
            }
        });
    }
}
