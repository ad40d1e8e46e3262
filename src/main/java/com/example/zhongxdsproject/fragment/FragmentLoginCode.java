/*
 * Fragment for logging in with a phone number and an SMS code. The tv_yzm chronometer validates
 * the number, requests a code, and then counts down 60 seconds before it can be pressed again. The
 * login button posts mobile and code to HttpState.login, stores the returned user id and signature
 * with Hawk, and logs into TUIKit with them. On TUIKit success it sets the auto-login flags and
 * opens MainActivity. The password link switches to LoginStartPasswordActivity and finishes the
 * current activity, and one SDDialogConfirm is shown during each request.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.LoginModel;
import com.example.zhongxdsproject.ui.LoginStartPasswordActivity;
import com.example.zhongxdsproject.ui.MainActivity;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;

public class FragmentLoginCode extends ForResultNestedCompatFragment implements View.OnClickListener {
    @BindView(R.id.tv_yzm)
    Chronometer tvYzm;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.tv_passwordlogin)
    TextView tv_passwordlogin;
    @BindView(R.id.bt_login)
    TextView bt_login;

    private View rootView;
    private Unbinder unbinder;
    SDDialogConfirm dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cached root is detached from its previous parent before being returned again.
        if (rootView != null) {
            ViewGroup vGroup = (ViewGroup) rootView.getParent();
            if (vGroup != null)
                vGroup.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_logincode, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        tv_passwordlogin.setOnClickListener(this);
        dialog = new SDDialogConfirm(getActivity());
        bt_login.setOnClickListener(this);
        tvYzm.setText("获取");
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_username.getText().toString();
                // An empty input and a malformed number get separate toasts, and Utils.isMobile
                // decides the format.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(phone)) {
                    Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keyboard is hidden before the request, and yzmStart later forces it visible
                // again for entering the code.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                yanZhengMa();
            }
        });
        tvYzm.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The tag holds a deadline in whole seconds of elapsedRealtime, set by yzmStart as
                // a boxed Long, so the cast unboxes it. For example, tag 1060 at 1043 seconds
                // leaves 17.
                long time = (long) chronometer.getTag() - SystemClock.elapsedRealtime() / 1000;
                // Once the remaining time reaches zero or below, the countdown stops and the
                // button is re-enabled for another request.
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

    public void yanZhengMa() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_username.getText().toString());
        OkHttpClientUtils.doPost(HttpState.sms, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The response can arrive after the view is destroyed; a null getView() means the
                // bound views are gone, so the toast and countdown are skipped.
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "验证码获取成功", Toast.LENGTH_LONG).show();
                yzmStart();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }

    public void yzmStart() {
        // The deadline is the current time in seconds plus 60, so 1000 seconds gives a tag of
        // 1060; the initial text matches this span until the first tick.
        tvYzm.setTag((SystemClock.elapsedRealtime() / 1000) + 60);
        tvYzm.setText("（60）重新获取");
        tvYzm.start();
        // Disabled so the code cannot be requested again while counting; only the tick listener
        // re-enables it.
        tvYzm.setEnabled(false);
        // Forces the soft keyboard to stay visible for typing the received code.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_passwordlogin:
                startActivity(new Intent(getActivity(), LoginStartPasswordActivity.class));
                getActivity().finish();
                break;
            case R.id.bt_login:
                // The phone is checked before the code, and the request is sent only when both
                // pass Utils.isNull.
                if (Utils.isNull(et_username.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (Utils.isNull(et_yzm.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_LONG).show();
                } else {
                    login();
                }
                break;
        }
    }

    public void login() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_username.getText().toString());
        map.put("sms", et_yzm.getText().toString());
        // pwd is sent as an empty string alongside the SMS code.
        map.put("pwd", "");
        OkHttpClientUtils.doPost(HttpState.login, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                LoginModel model = new Gson().fromJson(msg, LoginModel.class);
                // The server's user id and signature are stored in Hawk and read straight back as
                // TUIKit login credentials, and the typed phone number is kept as txusername.
                Hawk.put("userid", model.getData().getUser_id());
                Hawk.put("txpassword", model.getData().getSign());
                Hawk.put("txusername", et_username.getText().toString());
                TUIKit.login(Hawk.get("userid"), Hawk.get("txpassword"), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // On failure only a toast appears, and the Hawk values stored above stay
                        // in place.
                        Toast.makeText(getActivity(), "登陆失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The auto_login flag in the userInfo preferences and the Hawk islogin
                        // flag are both set before MainActivity opens; commit writes
                        // synchronously.
                        SharedPreferences sp = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putBoolean("auto_login", true);
                        edit.commit();
                        Hawk.put("islogin", true);
                        Toast.makeText(getActivity(), "登陆成功", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                // On error the message passed to the callback is shown as a toast.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }
}
