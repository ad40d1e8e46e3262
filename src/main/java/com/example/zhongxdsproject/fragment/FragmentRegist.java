/*
 * Registration screen: the user enters a phone number, asks for an SMS code, then submits the
 * number, code and password. Tapping the code button checks the number, hides the keyboard and
 * posts the number to the sms endpoint. On success, yzmStart runs a 60-second countdown on the
 * same Chronometer, and its tick listener redraws the label and re-enables the button at zero.
 * Tapping bt_login checks that all three fields are filled, then posts them to the register
 * endpoint. On success it opens LoginStartPasswordActivity and finishes the host activity. Both
 * requests use the same confirm dialog as their progress indicator.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.example.zhongxdsproject.ui.LoginStartPasswordActivity;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;

import java.util.HashMap;
import java.util.Map;

public class FragmentRegist extends ForResultNestedCompatFragment implements View.OnClickListener{

    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated hierarchy and any
     * text already typed in it.
     */
    private View rootView;


    @BindView(R.id.tv_yzm)
    Chronometer tvYzm;

    @BindView(R.id.bt_login)
    TextView bt_login;

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.et_password)
    EditText et_password;

    SDDialogConfirm dialog;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null){
            // A reused root may still be attached to its previous container, and a view cannot
            // have two parents, so it is detached before being returned.
            ViewGroup viewGroup= (ViewGroup) rootView.getParent();
            if (viewGroup!=null){
                viewGroup.removeView(rootView);
            }
        }else {
            rootView = inflater.inflate(R.layout.fragment_regist, null);
        }
        // Binding runs on every onCreateView because onDestroyView unbinds and nulls the fields
        // even when rootView is kept.
        unbinder=ButterKnife.bind(this,rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {

        bt_login.setOnClickListener(this);
        dialog=new SDDialogConfirm(getActivity());
        tvYzm.setText("获取");
        /*点击验证码*/
        tvYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string=et_username.getText().toString();
                if (TextUtils.isEmpty(string)){
                    Toast.makeText(getActivity(), "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(string)){
                    Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //隐藏输入法
                InputMethodManager inputManger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                //获取验证码
                yanZhengMa();
            }
        });
//        系统计时器监听器
        tvYzm.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {

                // The tag holds the deadline in whole seconds of elapsedRealtime, as set by
                // yzmStart. For example, a tag of 1060 read at 1003 s leaves 57, shown as
                // （57）重新获取; once the result reaches 0 the counter stops and the button works
                // again.
                long timer= (long) chronometer.getTag()-(SystemClock.elapsedRealtime()/1000);
                if (timer>0){
                    chronometer.setText("（"+timer+"）"+"重新获取");
                }else {
                    chronometer.setText("重新获取");
                    chronometer.stop();
                    chronometer.setEnabled(true);
                }

             }
        });


    }

    public void yanZhengMa(){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_username.getText().toString());

        OkHttpClientUtils.doPost(HttpState.sms, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                // The dialog is dismissed before the view check so it never stays on screen. When
                // the view is gone, yzmStart is skipped because the bound fields are already null.
                UtilsView.showHttpDialog(getActivity(),dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "验证码获取成功", Toast.LENGTH_LONG).show();
                yzmStart();

            }
            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(),dialog).dismiss();
            }
            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(),dialog).show();
            }
        });
    }


    public void yzmStart(){

        // Stores now plus 60 seconds as a Long, which the tick listener casts back. The tag is set
        // before start, so the first tick always finds it.
        tvYzm.setTag(60+SystemClock.elapsedRealtime()/1000);
        tvYzm.setText("（60）"+"重新获取");
        tvYzm.start();
        // Disabled so a new code cannot be requested until the tick listener reaches zero.
        tvYzm.setEnabled(false);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; tvYzm and the text fields stay null until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_login:

                // Checks run in the order number, password, code, and only the first empty one is
                // reported.
                if (Utils.isNull(et_username.getText().toString())){
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG).show();
                }else if (Utils.isNull(et_password.getText().toString())){
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_LONG).show();
                }else if (Utils.isNull(et_yzm.getText().toString())){ Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_LONG).show();
                }else {
                    regist();
                }

                break;

        }
    }

    public void regist(){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_username.getText().toString());
        map.put("sms", et_yzm.getText().toString());
        map.put("pwd", et_password.getText().toString());
        // start shows the shared dialog and both outcomes dismiss it. On error, the server message
        // is shown exactly as received.
        OkHttpClientUtils.doPost(HttpState.register, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(getActivity(),dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "注册成功", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getActivity(), LoginStartPasswordActivity.class));
                // Finishing the host activity takes the registration screen off the back stack.
                getActivity().finish();
            }
            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(),dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(),dialog).show();
            }
        });
    }

}
