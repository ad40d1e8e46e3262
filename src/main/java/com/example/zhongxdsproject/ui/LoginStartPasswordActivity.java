/*
 * Runs a login screen that always shows two tabs, a password-login fragment and a registration
 * fragment, switched by a radio group inside the contenter frame. Its WeChat path matches the
 * code-login screen. A WeChat authorization request goes out, and Event trades the returned code
 * at HttpState.wx_login. Event then logs into TUIKit or opens phone binding. A TUIKit success
 * stores islogin and auto_login before opening MainActivity.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.fragment.FragmentLoginPassword;
import com.example.zhongxdsproject.fragment.FragmentRegist;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.model.LoginModel;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.wxapi.WxEvent;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zsaaaaa.http.okhttp.OkHttpUtils;
import com.zsaaaaa.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginStartPasswordActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.contenter)
    FrameLayout contenter;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.weixin_login)
    ImageView weixinLogin;


    /**
     * Null means the tab has not been added yet. Once created, a fragment is kept and only hidden
     * or shown by setTabSelection.
     */
    private FragmentLoginPassword fragmentOne = null;
    private FragmentRegist fragmentTwo = null;
    private FragmentTransaction transaction;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginstartpassword);
        ButterKnife.bind(this);
        // After a recreation the tabs' fragments are restored already: they are taken up, not added again.
        fragmentOne = (FragmentLoginPassword) getSupportFragmentManager().findFragmentByTag("one");
        fragmentTwo = (FragmentRegist) getSupportFragmentManager().findFragmentByTag("two");

//这句话一定要加上，不然接收不到消息
        EventBus.getDefault().register(this);

        // Unlike the code-login screen, no islogin check comes first, so the tabs are set up on
        // every creation.
        init();

        weixinLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });




    }

    /**
     * Returns after a toast if the WeChat app is missing. Otherwise it sends an OAuth request for
     * the snsapi_userinfo scope with a fixed state string.
     */
    private void wxLogin() {
        if(!MyApplication.api.isWXAppInstalled()){
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "skit_wx_login";
        MyApplication.api.sendReq(req);
    }

    /**
     * Runs on the main thread. Only an event of type "授权登陆" triggers the server call; any other
     * type shows "授权失败".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WxEvent event) {
        if(event.getType().equals("授权登陆")){
            MyToast.show(LoginStartPasswordActivity.this,"授权成功");
            Map<String, String> map = new HashMap<>();
            map.put("code",event.getCode());
            OkHttpUtils.post().params(map).url(HttpState.wx_login).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(String response, int id) {
                    // A response code of 200 goes on to the TUIKit login. Any other code opens
                    // BindPhoneNumActivity with the openid, user_name and img from the response
                    // data.
                    LoginModel myResponseBean = JSONObject.parseObject(response, LoginModel.class);
                    if(myResponseBean.getCode()==200){
                        Hawk.put("userid", myResponseBean.getData().getUser_id());
                        Hawk.put("txpassword", myResponseBean.getData().getSign());

                        // The id and sign are saved to Hawk, then read back for TUIKit.login, and
                        // they remain stored even if that login fails.
                        String userID = Hawk.<String>get("userid");
                        String psw = Hawk.<String>get("txpassword");
                        TUIKit.login(userID, psw, new IUIKitCallBack() {
                            @Override
                            public void onError(String module,final int errCode,final String errMsg) {

                                Toast.makeText(LoginStartPasswordActivity.this, "登陆失败" , Toast.LENGTH_LONG).show();


                            }

                            @Override
                            public void onSuccess(Object data) {
                                // commit stores auto_login synchronously before finish. islogin
                                // set here is the flag the code-login screen checks to go straight
                                // to MainActivity.
                                SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("auto_login", true);
                                editor.commit();
                                Hawk.put("islogin", true);
                                Toast.makeText(LoginStartPasswordActivity.this, "登陆成功", Toast.LENGTH_LONG).show();
                                startActivity(new Intent(LoginStartPasswordActivity.this, MainActivity.class));
                                finish();
                            }
                        });

                    }else{
                        //提示去绑定手机号
                        startActivity(new Intent(LoginStartPasswordActivity.this, BindPhoneNumActivity.class)
                                .putExtra("openid",myResponseBean.getData().getOpenid())
                                .putExtra("user_name",myResponseBean.getData().getUser_name())
                                .putExtra("img",myResponseBean.getData().getImg()));
                        // Finishing here keeps the back button on the binding screen from
                        // returning to this login screen.
                        finish();

                    }




                }
            });
        }else{
            MyToast.show(LoginStartPasswordActivity.this,"授权失败");

        }
    }



    /**
     * The first tab is shown by a direct call, because the listener set afterwards reacts only to
     * later checked changes. rb_one maps to tab 1 and rb_tow to tab 2.
     */
    public void init() {
                    setTabSelection(1);
                    // 用于监听RadioGroup改变事件
                    // 也就是更换不同的选项时的监听
                    rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            switch (checkedId) {
                                case R.id.rb_one:
                                    setTabSelection(1);
                                    break;
                                case R.id.rb_tow:
                                    setTabSelection(2);
                                    break;
                            }
                        }
                    });

    }


    /**
     * Hides both existing fragments and then adds or shows the requested one in a single faded
     * transaction. For example, 1 then 2 adds FragmentLoginPassword and then FragmentRegist. A
     * second 1 just shows the first again.
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        transaction = getSupportFragmentManager().beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // 先隐藏掉所有的Fragment
        // 以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);

        switch (index) {

            case 1:

                if (fragmentOne == null) {
                    fragmentOne = new FragmentLoginPassword();
                    // The tag "one" is what onCreate looks up, which lets a recreated activity
                    // reuse the restored fragment instead of adding another.
                    transaction.add(R.id.contenter, fragmentOne, "one");
                } else {

                    transaction.show(fragmentOne);
                }
                break;
            case 2:
                if (fragmentTwo == null) {
                    fragmentTwo = new FragmentRegist();
                    transaction.add(R.id.contenter, fragmentTwo, "two");

                } else {
                    transaction.show(fragmentTwo);
                }
                break;

        }



        transaction.commit();
    }

    /*
     * 隐藏掉所有的Fragment
     * 每次选中之前先隐藏其他的Fragment
     * @param transaction
     *            用于对Fragment执行操作的事务管理器
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragmentOne != null) {
            transaction.hide(fragmentOne);
        }
        if (fragmentTwo != null) {
            transaction.hide(fragmentTwo);
        }
    }
    @Override
    public void onClick(View v) {

        // Only a default branch exists, so no view id produces an action here.
        switch (v.getId()) {

            default:
                break;
        }
    }








}
