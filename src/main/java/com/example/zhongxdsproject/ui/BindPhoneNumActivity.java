/*
 * Binds a phone number to an account that arrived through third-party authorization. The openid,
 * display name and avatar come in as intent extras and are sent along with the phone and SMS code.
 * Pressing the code button checks the number and requests an SMS, and only a successful request
 * starts the 60-second countdown held in the button's tag. Pressing login posts the binding; a 200
 * reply stores the returned user ID and sign in Hawk, signs into TUIKit with them and, after that
 * succeeds, turns on auto login and opens MainActivity.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.LoginModel;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zsaaaaa.http.okhttp.OkHttpUtils;
import com.zsaaaaa.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BindPhoneNumActivity extends BaseActivity {
    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    Chronometer tvYzm;
    @BindView(R.id.bt_login)
    TextView btLogin;

    /**
     * The three authorization fields are filled from the intent in onCreate and are used only in
     * the binding request.
     */
    private String openid;//授权登录的openid
    private String user_name;//授权登录，微信名称或者qq名称
    private String img;//授权登录头像
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_num);
        ButterKnife.bind(this);
        // Read once here; any extra the caller left out stays null and is later put into the
        // request map as is.
        openid=getIntent().getStringExtra("openid");
        user_name=getIntent().getStringExtra("user_name");
        img=getIntent().getStringExtra("img");
        // One dialog instance shared by the SMS request callbacks for its loading indicator.
        dialog = new SDDialogConfirm(this);
        tvYzm.setText("获取");
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the same checks as in the login branch below, so an SMS is never
                // requested for an empty or malformed number.
                String phone = etUsername.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(BindPhoneNumActivity.this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(phone)) {
                    Toast.makeText(BindPhoneNumActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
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
                // Remaining seconds are the tag deadline minus the current uptime in seconds. With
                // deadline 1060 and uptime 1030 the text reads 30, and at zero the button stops
                // and is enabled again.
                long time = ((long) chronometer.getTag()) - SystemClock.elapsedRealtime() / 1000;
                if (time > 0) {
                    chronometer.setText("（" + time + "）重新获取");
                } else {
                    chronometer.setText("重新获取");
                    chronometer.stop();
                    chronometer.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.bt_login,R.id.re_back})
    public void onViewClicked(View view) {
        // Both bound views route here, and the ID decides between closing the screen and
        // submitting.
        switch (view.getId()) {
            case R.id.re_back:
                finish();
                break;
            case R.id.bt_login:
                String phone = etUsername.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(phone)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code is trimmed before the empty check, so whitespace alone counts as
                // missing.
                if(TextUtils.isEmpty(etYzm.getText().toString().trim())){
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the trimmed phone and code together with the three authorization extras in
                // one form post.
                Map<String,String> map=new HashMap<>();
                map.put("mobile",etUsername.getText().toString().trim());
                map.put("sms",etYzm.getText().toString().trim());
                map.put("user_name",user_name);
                map.put("img",img);
                map.put("openid",openid);
                OkHttpUtils
                        .post()
                        .params(map)
                        .url(HttpState.up_mobile)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MyToast.show(BindPhoneNumActivity.this, "绑定失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Parses the whole reply as a LoginModel. Code 200 means the
                                // number is bound, and any other code shows the server's message.
                                LoginModel loginModel = JSONObject.parseObject(response, LoginModel.class);
                                if(loginModel.getCode()==200){
                                    Hawk.put("userid", loginModel.getData().getUser_id());
                                    // The returned sign is stored as the TUIKit password, and both
                                    // values are read back from Hawk for the login call.
                                    Hawk.put("txpassword", loginModel.getData().getSign());
                                    // The screen moves on only after TUIKit login succeeds; a
                                    // failure just shows a toast and leaves the user here.
                                    TUIKit.login(Hawk.get("userid"), Hawk.get("txpassword"), new IUIKitCallBack() {
                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            Toast.makeText(BindPhoneNumActivity.this,"登陆失败", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onSuccess(Object data) {
                                            SharedPreferences mShare = getSharedPreferences("userInfo", MODE_PRIVATE);
                                            //登录的时候将自动登录状态设置为true
                                            SharedPreferences.Editor edit = mShare.edit();
                                            edit.putBoolean("auto_login", true);
                                            // commit writes synchronously, so the auto login flag
                                            // is on disk before MainActivity starts.
                                            edit.commit();
                                            Hawk.put("islogin", true);
                                            Toast.makeText(BindPhoneNumActivity.this,"登陆成功", Toast.LENGTH_LONG).show();
                                            startActivity(new Intent(BindPhoneNumActivity.this,MainActivity.class));
                                            // Closing this screen keeps it out of the back stack
                                            // behind MainActivity.
                                            finish();
                                        }
                                    });
                                }else {
                                    MyToast.show(BindPhoneNumActivity.this, loginModel.getMessage());
                                }
                            }
                        });
                break;
        }
    }

    public void yanZhengMa() {
        //发送验证吗
        Map<String, String> params = new HashMap<>();
        params.put("mobile", etUsername.getText().toString());
        // Posts only the untrimmed phone text. start shows the loading dialog, and succ or error
        // dismisses it.
        OkHttpClientUtils.doPost(HttpState.sms, params, new HttpResult() {
            @Override
            public void succ(String mDate) {
                UtilsView.showHttpDialog(BindPhoneNumActivity.this, dialog).dismiss();
                Toast.makeText(BindPhoneNumActivity.this, "验证码获取成功", Toast.LENGTH_LONG).show();
                // The countdown starts only after the server confirms, so after an error the
                // button stays enabled for another try.
                yzmStart();
            }

            @Override
            public void error(String mDate) {
                UtilsView.showHttpDialog(BindPhoneNumActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(BindPhoneNumActivity.this, dialog).show();
            }
        });
    }

    public void yzmStart() {
        // The deadline is the current uptime in seconds plus 60, and the tick listener counts down
        // toward it.
        tvYzm.setTag(new Long(SystemClock.elapsedRealtime() / 1000 + 60));
        tvYzm.setText("（60）重新获取");
        tvYzm.start();
        // Disabled until the tick listener sees the deadline pass, which blocks repeat SMS
        // requests.
        tvYzm.setEnabled(false);
        // Sets the window's soft input state to always visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
