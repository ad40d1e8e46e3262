/*
 * Drives WeChat sign-in under Robolectric. authResponse and response build the intent the WeChat
 * app would send back: the SendAuth response's fields as extras, plus the message extras, the
 * package and the SDK version. The test feeds that intent to WXEntryActivity while a login screen
 * is open, then uses waitNext to catch the screen that sign-in starts. A bound code goes straight
 * to MainActivity; an unbound one goes through BindPhoneNumActivity, where an SMS code read back
 * from ApiServer completes the binding. The last test checks that both login screens' WeChat
 * buttons report that WeChat is missing.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.wxapi.WXEntryActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 6: WeChat sign-in through WXEntryActivity, wx_login, and binding a phone with up_mobile. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** The intent WeChat starts WXEntryActivity with after the user authorised the sign-in. */
    static Intent authResponse(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The code is what the server sees. In the tests below, "wx2" signs in user id 2, and
        // "new1" comes back unbound with openid "openid-new1".
        resp.code = code;
        resp.state = "skit_wx_login";
        return response(resp, WXEntryActivity.class);
    }

    /** The intent WeChat starts its entry activity with to hand the app a response. */
    static Intent response(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle, so they travel as plain extras
        // next to the message extras added below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        String wechat = "com.tencent.mm";
        // The package, the SDK version and the content go in as WeChat's app would send them, and
        // the checksum extra is the SDK helper's result for those same three values, so all four
        // must stay in step.
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wechat));
    }

    /**
     * Peeks while polling so the intent stays queued, then takes it with getNextStartedActivity; a
     * second call therefore waits for a further start rather than returning the same one.
     */
    static Intent waitNext(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void boundAccountSignsIn() throws Exception {
        // Both screens close when the try block ends; the login screen must already exist when the
        // entry activity handles the response.
        try (ActivityController<LoginStartCodeActivity> login = Robolectric.buildActivity(LoginStartCodeActivity.class).setup();
             ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, authResponse("wx2")).setup()) {
            // The entry activity only relays the response and finishes at once; the sign-in itself
            // ends with MainActivity started.
            assertTrue(entry.get().isFinishing());
            assertEquals(MainActivity.class.getName(), waitNext(login.get()).getComponent().getClassName());
            // Hawk holds the user id as the string "2", not a number.
            assertEquals("2", Hawk.get("userid"));
            assertEquals(true, Hawk.get("islogin"));
        }
    }

    @Test
    public void unboundAccountBindsAPhoneAndSignsIn() throws Exception {
        Intent bind;
        try (ActivityController<LoginStartPasswordActivity> login = Robolectric.buildActivity(LoginStartPasswordActivity.class).setup();
             ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, authResponse("new1")).setup()) {
            // The bind intent is kept past the try block so it can start the next screen after
            // both of these have closed.
            bind = waitNext(login.get());
        }
        assertEquals(BindPhoneNumActivity.class.getName(), bind.getComponent().getClassName());
        // The server's openid for "new1" rides on the intent, so the bind screen can attach it to
        // the phone's account.
        assertEquals("openid-new1", bind.getStringExtra("openid"));

        String mobile = "13800000055";
        try (ActivityController<BindPhoneNumActivity> c = Robolectric.buildActivity(BindPhoneNumActivity.class, bind).setup()) {
            View root = root(c.get());
            type(root, R.id.et_username, mobile);
            click(root, R.id.tv_yzm);
            // The code field can be filled only once the request succeeded, which this success
            // toast signals.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "验证码获取成功".equals(ShadowToast.getTextOfLatestToast());
                }
            });
            // ApiServer.lastCode gives the code the server issued for this number, as a user would
            // read it from the SMS.
            type(root, R.id.et_yzm, ApiServer.lastCode(mobile));
            click(root, R.id.bt_login);

            assertEquals(MainActivity.class.getName(), waitNext(c.get()).getComponent().getClassName());
            // Binding stored the WeChat openid on the account for this mobile, and the signed-in
            // userid is that account's user_id.
            assertEquals("openid-new1", ApiServer.user(mobile).get("openid").getAsString());
            assertEquals(ApiServer.user(mobile).get("user_id").getAsString(), Hawk.get("userid"));
        }
    }

    @Test
    public void weChatButtonsSayWeChatIsNotInstalled() {
        try (ActivityController<LoginStartCodeActivity> c = Robolectric.buildActivity(LoginStartCodeActivity.class).setup()) {
            // Robolectric has no WeChat app installed, so the button shows the not-installed toast
            // instead of starting WeChat.
            click(root(c.get()), R.id.wexin_login);
            assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
        // Reset so the second assertion cannot pass on the toast left by the first screen.
        ShadowToast.reset();
        try (ActivityController<LoginStartPasswordActivity> c = Robolectric.buildActivity(LoginStartPasswordActivity.class).setup()) {
            click(root(c.get()), R.id.weixin_login);
            assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
    }
}
