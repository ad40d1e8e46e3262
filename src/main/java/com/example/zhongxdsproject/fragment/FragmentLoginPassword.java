/*
 * Signs a user in with phone number and password. ButterKnife binds the views, and onClick checks
 * that both fields are filled before calling login. login posts the credentials and, on success,
 * stores the returned user id and sign with Hawk, then uses them to log in to TUIKit. Only after
 * TUIKit also succeeds are the auto-login flag and islogin saved and MainActivity opened in place
 * of the host activity. The dialog is shown by the request's start callback and dismissed by both
 * succ and error.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.zhongxdsproject.ui.ChagePasswordActivity;
import com.example.zhongxdsproject.ui.LoginStartCodeActivity;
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

public class FragmentLoginPassword extends ForResultNestedCompatFragment implements View.OnClickListener {

    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_yzmlogin)
    TextView tv_yzmlogin;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.bt_login)
    TextView bt_login;
    SDDialogConfirm dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation. A reused one is detached from its old
        // parent first, because a view can have only one parent and the container's addView would
        // throw if it were still attached.
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_loginpassword, null);
        }
        // Binding and initView run on every call, so the dialog is recreated and the three click
        // listeners are set again each time the view is created.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        dialog = new SDDialogConfirm(getActivity());
        tv_yzmlogin.setOnClickListener(this);
        tv_password.setOnClickListener(this);
        bt_login.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binding; the next onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switching to code login finishes the host activity, so back does not return here.
            case R.id.tv_yzmlogin:
                startActivity(new Intent(getActivity(), LoginStartCodeActivity.class));
                getActivity().finish();
                break;
            // The password screen is opened on top without finishing, so back returns to this
            // form.
            case R.id.tv_password:
                startActivity(new Intent(getActivity(), ChagePasswordActivity.class));
                break;
            case R.id.bt_login:
                // The request is sent only when Utils.isNull flags neither the phone nor the
                // password field; otherwise a toast asks for the missing one, checking the phone
                // first.
                if (Utils.isNull(et_username.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (Utils.isNull(et_password.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_LONG).show();
                } else {
                    login();
                }
                break;
        }
    }

    public void login() {
        // Password login sends an empty sms value alongside mobile and pwd.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_username.getText().toString());
        params.put("sms", "");
        params.put("pwd", et_password.getText().toString());
        OkHttpClientUtils.doPost(HttpState.login, params, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                LoginModel model = new Gson().fromJson(data, LoginModel.class);
                // The typed phone number and the response's user id and sign are persisted before
                // the TUIKit login, so they stay stored even when that login fails. The id and
                // sign are then read back from Hawk as the TUIKit credentials.
                Hawk.put("userid", model.getData().getUser_id());
                Hawk.put("txusername", et_username.getText().toString());
                Hawk.put("txpassword", model.getData().getSign());
                String userid = Hawk.get("userid");
                String txpassword = Hawk.get("txpassword");
                TUIKit.login(userid, txpassword, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // An IM failure only shows a toast, and the user stays on this screen.
                        Toast.makeText(getActivity(), "登陆失败" , Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // commit writes the auto_login flag synchronously before MainActivity is
                        // started.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("auto_login", true);//默认自动登录
                        editor.commit();
                        Hawk.put("islogin", true);
                        Toast.makeText(getActivity(), "登陆成功", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }
}
