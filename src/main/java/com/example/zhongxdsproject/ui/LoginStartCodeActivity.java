/*
 * Runs the login entry screen. Unless Hawk already holds islogin, a radio group switches a frame
 * between a code-login fragment and a registration fragment. The WeChat button sends an
 * authorization request. Event takes WxEvent posts from EventBus and trades the code at
 * HttpState.wx_login. It then either logs into TUIKit with the returned id and sign or opens phone
 * binding. A TUIKit success stores islogin, which onCreate checks on later starts to go straight
 * to MainActivity.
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
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.fragment.FragmentLoginCode;
import com.example.zhongxdsproject.fragment.FragmentRegist;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.model.LoginModel;
import com.example.zhongxdsproject.utils.InitActModelDao;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.utils.UtilsView;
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

public class LoginStartCodeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.contenter)
    FrameLayout contenter;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.wexin_login)
    ImageView weixinLogin;


    /**
     * Each tab fragment is created the first time its tab is selected and kept afterwards, so
     * switching tabs hides and shows it instead of rebuilding it. Null means that tab has not been
     * added yet.
     */
    private FragmentLoginCode fragmentOne = null;
    private FragmentRegist fragmentTwo = null;
    private FragmentTransaction transaction;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus holds no reference to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginstartcode);
        ButterKnife.bind(this);
        // After a recreation the tabs' fragments are restored already: they are taken up, not added again.
        fragmentOne = (FragmentLoginCode) getSupportFragmentManager().findFragmentByTag("one");
        fragmentTwo = (FragmentRegist) getSupportFragmentManager().findFragmentByTag("two");

//这句话一定要加上，不然接收不到消息
        EventBus.getDefault().register(this);
        // When Hawk holds islogin = true, MainActivity is started in this screen's place and init()
        // is skipped, so no tab fragment is added and the radio group gets no listener.
        if(Hawk.get("islogin",false)){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            init();
        }

        weixinLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });

    }

    /**
     * Returns after a toast when the WeChat app is not installed. Otherwise it sends an OAuth
     * request for the snsapi_userinfo scope, tagged with a fixed state string. Nothing comes back
     * from this call itself.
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
     * Events arrive on the main thread, so the toasts and startActivity calls below run on the UI
     * thread. Only the type "授权登陆" starts the server exchange; any other type shows "授权失败".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WxEvent event) {
        if(event.getType().equals("授权登陆")){
            MyToast.show(LoginStartCodeActivity.this,"授权成功");
            Map<String, String> map = new HashMap<>();
            map.put("code",event.getCode());
            // Posts a single form field, code, to HttpState.wx_login, and reacts only through the
            // response string below.
            OkHttpUtils.post().params(map).url(HttpState.wx_login).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }
                @Override
                public void onResponse(String response, int id) {
                    // Fastjson parses the body into LoginModel. Code 200 continues to the TUIKit
                    // login. Any other code opens BindPhoneNumActivity with the openid, user_name
                    // and img taken from the same data object.
                    LoginModel myResponseBean = JSONObject.parseObject(response, LoginModel.class);
                    if(myResponseBean.getCode()==200){
                        Hawk.put("userid", myResponseBean.getData().getUser_id());
                        Hawk.put("txpassword", myResponseBean.getData().getSign());

                        String userID = Hawk.<String>get("userid");
                        String psw = Hawk.<String>get("txpassword");
                        // userid and txpassword are stored first and then read back, so
                        // TUIKit.login gets exactly the stored values. Those values stay in Hawk
                        // whatever the login result.
                        TUIKit.login(userID, psw, new IUIKitCallBack() {
                            @Override
                            public void onError(String module,final int errCode,final String errMsg) {

                                Toast.makeText(LoginStartCodeActivity.this, "登陆失败" , Toast.LENGTH_LONG).show();


                            }

                            @Override
                            public void onSuccess(Object data) {
                                // commit writes auto_login synchronously, so it is saved before
                                // finish ends this activity. Setting islogin makes the next
                                // onCreate skip straight to MainActivity.
                                SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("auto_login", true);
                                editor.commit();
                                Hawk.put("islogin", true);
                                Toast.makeText(LoginStartCodeActivity.this, "登陆成功", Toast.LENGTH_LONG).show();
                                startActivity(new Intent(LoginStartCodeActivity.this, MainActivity.class));
                                finish();
                            }
                        });

                    }else{
                        //提示去绑定手机号
                        startActivity(new Intent(LoginStartCodeActivity.this, BindPhoneNumActivity.class)
                                .putExtra("openid",myResponseBean.getData().getOpenid())
                                .putExtra("user_name",myResponseBean.getData().getUser_name())
                                .putExtra("img",myResponseBean.getData().getImg()));
                        // This activity finishes here as well as after a TUIKit success, so going
                        // back from the binding screen does not return to this login screen.
                        finish();

                    }




                }
            });
        }else{
            MyToast.show(LoginStartCodeActivity.this,"授权失败");

        }
    }



    /**
     * Shows the first tab directly. The listener is attached only after that call, and it reports
     * later checked changes, not the starting state.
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
     * Builds one transaction that first hides whichever fragments exist, then adds or shows the
     * chosen one. For example, the first call with 1 adds FragmentLoginCode under "one". A call
     * with 2 then hides it and adds FragmentRegist under "two". Going back to 1 hides both and
     * shows the first again. An index other than 1 or 2 hides both and shows nothing.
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
                    fragmentOne = new FragmentLoginCode();
                    // These tags must match the ones looked up in onCreate. Otherwise a recreated
                    // activity would add a second copy next to the restored one.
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

        // The switch has only a default branch, so any view id passed here leads to no action.
        switch (v.getId()) {

            default:
                break;
        }
    }








    /**
     * Shows a dialog titled "用户协议" with text from InitActModelDao.query() and the buttons "同意" and
     * "不同意". The error callback ends the whole process with System.exit(0); succ does nothing.
     */
    public void config() {

        UtilsView.showCantCancelXieYiDialog("用户协议", InitActModelDao.query().getData().getStr(), "同意", "不同意", LoginStartCodeActivity.this, new DialogCallBack() {
            @Override
            public void error(String msg) {
                System.exit(0);
            }

            @Override
            public void succ(String msg) {


            }
        });

    }




}
