/*
 * Exercises LoginStartCodeActivity's code-login tab, its register tab and its shortcut for a
 * signed-in user, all against ApiServer. Flows keep one order: type a mobile, tap tv_yzm and wait
 * for the success toast, read the issued code with ApiServer.lastCode, type it, then tap bt_login.
 * waitToast and waitNext poll with idleUntil because replies arrive asynchronously. Tests then
 * check the started screen, the latest toast and the login values kept in Hawk. One test destroys
 * the screen with requests pending, and another recreates it.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.fragment.FragmentRegist;
import com.example.zhongxdsproject.server.ApiServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs 2, 4 and 5 on the code-login screen: SMS-code login, register, and skipping when signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartCodeActivityTest {
    /**
     * The password test signs this same number in with 123456 and gets user id 1, so ApiServer
     * already knows it.
     */
    static final String MOBILE = "13800000001";

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Polls until the most recent toast has exactly this text. An earlier toast with other text
     * does not end the wait, so callers must name the toast they expect last.
     */
    static void waitToast(final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * peekNextStartedActivity leaves the intent in place while polling. Only once one is recorded
     * does getNextStartedActivity take it, so the returned intent is the first screen started.
     */
    static Intent waitNext(final LoginStartCodeActivity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void smsCodeSignsInAndOpensMain() throws Exception {
        try (ActivityController<LoginStartCodeActivity> c = Robolectric.buildActivity(LoginStartCodeActivity.class).setup()) {
            LoginStartCodeActivity activity = c.get();
            View root = root(activity);
            type(root, R.id.et_username, MOBILE);
            // The code must be requested and its success toast seen before lastCode(MOBILE) can
            // return the code ApiServer issued.
            click(root, R.id.tv_yzm);
            waitToast("验证码获取成功");
            type(root, R.id.et_yzm, ApiServer.lastCode(MOBILE));
            click(root, R.id.bt_login);

            assertEquals(MainActivity.class.getName(), waitNext(activity).getComponent().getClassName());
            assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
            // A successful login leaves the server's user_id under userid, a txpassword value and
            // islogin=true in Hawk.
            assertEquals(ApiServer.user(MOBILE).get("user_id").getAsString(), Hawk.get("userid"));
            assertNotNull(Hawk.get("txpassword"));
            assertEquals(true, Hawk.get("islogin"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() throws Exception {
        try (ActivityController<LoginStartCodeActivity> c = Robolectric.buildActivity(LoginStartCodeActivity.class).setup()) {
            LoginStartCodeActivity activity = c.get();
            View root = root(activity);
            // With the phone field empty, tv_yzm is refused by a length check and bt_login by an
            // empty check, each with its own toast. Both are checked immediately, with no wait.
            click(root, R.id.tv_yzm);
            assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
            click(root, R.id.bt_login);
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

            type(root, R.id.et_username, MOBILE);
            click(root, R.id.tv_yzm);
            waitToast("验证码获取成功");
            // Appending a digit makes the code wrong. The screen must then start nothing and store
            // no userid.
            type(root, R.id.et_yzm, ApiServer.lastCode(MOBILE) + "9");
            click(root, R.id.bt_login);
            waitToast("验证码错误");
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(Hawk.get("userid"));
        }
    }

    @Test
    public void registerThenSignInWithThatPassword() throws Exception {
        final String mobile = "13800000077";
        try (ActivityController<LoginStartCodeActivity> c = Robolectric.buildActivity(LoginStartCodeActivity.class).setup()) {
            LoginStartCodeActivity activity = c.get();
            // rb_tow switches to the register tab. Idling the main looper lets that fragment
            // change commit before the FragmentRegist view is searched for.
            click(root(activity), R.id.rb_tow);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View regist = null;
            // The view of the last FragmentRegist found among the manager's fragments is the one
            // whose fields are filled.
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentRegist) {
                    regist = f.getView();
                }
            }
            type(regist, R.id.et_username, mobile);
            type(regist, R.id.et_password, "pass77");
            click(regist, R.id.tv_yzm);
            waitToast("验证码获取成功");
            type(regist, R.id.et_yzm, ApiServer.lastCode(mobile));
            click(regist, R.id.bt_login);

            // Registering opens the password screen rather than main, and ApiServer now holds the
            // new user.
            assertEquals(LoginStartPasswordActivity.class.getName(), waitNext(activity).getComponent().getClassName());
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
            assertNotNull(ApiServer.user(mobile));
        }
        // Runs after the controller is closed, so the code screen is gone before the password
        // screen signs in with the password just registered.
        LoginStartPasswordActivityTest.signIn(mobile, "pass77");
        assertEquals(ApiServer.user(mobile).get("user_id").getAsString(), Hawk.get("userid"));
    }

    @Test
    public void repliesAfterTheScreenIsGoneAreDropped() throws Exception {
        // Kept out of try-with-resources because the test destroys the screen itself while its
        // requests are still pending.
        ActivityController<LoginStartCodeActivity> c = Robolectric.buildActivity(LoginStartCodeActivity.class).setup();
        View root = root(c.get());
        type(root, R.id.et_username, MOBILE);
        type(root, R.id.et_yzm, "1234");
        click(root, R.id.tv_yzm);
        // The code request and the login are sent without waiting for their replies, so both are
        // still in flight when the screen goes.
        click(root, R.id.bt_login);
        click(root, R.id.rb_tow);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Here the register fragment is found by its tag "two" instead of by type.
        View regist = c.get().getSupportFragmentManager().findFragmentByTag("two").getView();
        type(regist, R.id.et_username, "13800000077");
        type(regist, R.id.et_password, "pass77");
        type(regist, R.id.et_yzm, "1234");
        click(regist, R.id.tv_yzm);
        click(regist, R.id.bt_login);
        // Destroyed before settle() lets the pending replies run. The test passes only if no
        // account for the register number exists afterwards.
        c.pause().stop().destroy();
        KeChengDetailsActivityTest.settle();
        assertNull(ApiServer.user("13800000077"));
    }

    @Test
    public void signedInGoesStraightToMain() {
        // Set before the screen is built, so the signed-in check runs during setup.
        Hawk.put("islogin", true);
        try (ActivityController<LoginStartCodeActivity> c = Robolectric.buildActivity(LoginStartCodeActivity.class).setup()) {
            LoginStartCodeActivity activity = c.get();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The contenter frame holds no children: the screen hands off to MainActivity without
            // adding its tab fragments.
            assertEquals(0, ((FrameLayout) activity.findViewById(R.id.contenter)).getChildCount());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void recreatedScreenKeepsItsTabs() {
        // Reuses the recreation check written for the password screen, with this screen's class.
        LoginStartPasswordActivityTest.recreatedKeepsTheTabs(LoginStartCodeActivity.class);
    }
}
