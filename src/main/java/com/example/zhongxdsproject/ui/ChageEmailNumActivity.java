/*
 * Changes the email bound to the account in two steps guarded by a code. Tapping the Chronometer
 * requests a verification code for the entered address. On success, yzmStart turns the Chronometer
 * into a 60-second countdown, and it stays disabled until the tick listener re-enables it. The
 * submit button then posts the address, the code and the stored user id to the user update
 * endpoint and closes the screen on success. Every request shows the shared progress dialog from
 * start until success or error.
 */
package com.example.zhongxdsproject.ui;

import android.content.Context;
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

public class ChageEmailNumActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.bt_login)
    Button bt_login;
    /**
     * A Chronometer serves as the code button so its per-second ticks can drive the countdown
     * text. Its tag holds the countdown deadline.
     */
    @BindView(R.id.tv_yzm)
    Chronometer tvYzm;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chageemailnum);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("绑定邮箱");
        // Prefilled with the current email passed in the launching intent, if any.
        et_username.setText(getIntent().getStringExtra("email"));
        tvYzm.setText("获取验证码");
        dialog = new SDDialogConfirm(this);
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty address stops the request before the keyboard is hidden.
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    Toast.makeText(ChageEmailNumActivity.this, "请输入邮箱号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                yanZhengMa();
            }
        });
        tvYzm.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                // The tag is the deadline in whole seconds of elapsedRealtime. For example, a
                // start at 1000 s stores 1060, so a tick at 1015 s gives t = 45 and shows 45 in
                // the label. yzmStart sets the tag before start(), so ticks find a Long there.
                long t = (Long) cArg.getTag() - SystemClock.elapsedRealtime() / 1000;
                if (t > 0) {
                    cArg.setText("（" + t + "）重新获取");
                } else {
                    cArg.setText("重新获取");
                    cArg.stop();
                    cArg.setEnabled(true);
                }
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the address and code fields must be non-empty before the update is sent.
                if (Utils.isNull(et_username.getText().toString())) {
                    Toast.makeText(ChageEmailNumActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Utils.isNull(et_yzm.getText().toString())) {
                    Toast.makeText(ChageEmailNumActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }

                data();
            }
        });
    }

    public void yanZhengMa() {
        Map<String, String> map = new HashMap<>();
        // The entered email is sent under the key "mobile" to the mail endpoint.
        map.put("mobile", et_username.getText().toString());
        OkHttpClientUtils.doPost(HttpState.mail, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(ChageEmailNumActivity.this, dialog).dismiss();
                Toast.makeText(ChageEmailNumActivity.this, "验证码获取成功", Toast.LENGTH_LONG).show();
                // The countdown starts only once the server confirms the code was sent; on error
                // the button stays enabled for another try.
                yzmStart();
            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(ChageEmailNumActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChageEmailNumActivity.this, dialog).show();
            }
        });
    }

    public void yzmStart() {
        // The deadline is now plus 60 seconds, in the same elapsedRealtime-seconds units that the
        // tick listener subtracts from.
        tvYzm.setTag(SystemClock.elapsedRealtime() / 1000 + 60);
        tvYzm.setText("（60）重新获取");
        tvYzm.start();
        // Disabled during the countdown so another code cannot be requested until the tick
        // listener re-enables it.
        tvYzm.setEnabled(false);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void data() {
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("email", et_username.getText().toString());
        // The update sends type "4" and the code under "sms" along with the new email.
        map.put("type", "4");
        map.put("sms", et_yzm.getText().toString());
        OkHttpClientUtils.doPost(HttpState.users_update, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(ChageEmailNumActivity.this, dialog).dismiss();
                Toast.makeText(ChageEmailNumActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void error(String response) {
                UtilsView.showHttpDialog(ChageEmailNumActivity.this, dialog).dismiss();
                // Unlike the code request, a failed update shows the server's response text.
                Toast.makeText(ChageEmailNumActivity.this, response, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChageEmailNumActivity.this, dialog).show();
            }
        });
    }

}
