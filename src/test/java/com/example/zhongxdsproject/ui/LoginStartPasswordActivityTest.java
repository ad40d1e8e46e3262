/*
 * Tests LoginStartPasswordActivity's password login and holds two helpers that other test classes
 * call. signIn fills mobile and password and taps bt_login. It then waits until either a screen is
 * started or a toast appears, and returns the started intent or null. Callers tell success from
 * failure by that result together with the latest toast. recreatedKeepsTheTabs switches a screen
 * to its register tab and recreates it. It checks that only the two tab fragments remain and that
 * the replaced instance is no longer registered on the default EventBus.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 3: password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartPasswordActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Signs in on the password screen; returns the screen it opened. */
    public static Intent signIn(String mobile, String password) throws Exception {
        // The wait below ends on any toast, so a toast left over from an earlier step would end it
        // at once; clearing first prevents that.
        ShadowToast.reset();
        try (ActivityController<LoginStartPasswordActivity> c = Robolectric.buildActivity(LoginStartPasswordActivity.class).setup()) {
            final LoginStartPasswordActivity activity = c.get();
            View root = root(activity);
            type(root, R.id.et_username, mobile);
            type(root, R.id.et_password, password);
            click(root, R.id.bt_login);
            // Success shows up as a started intent and failure as a toast, so either one ends the
            // wait.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null;
                }
            });
            // Null when only a toast appeared, which is what the failure tests assert.
            return shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Recreated on the register tab, the screen holds its two tabs' fragments, no new one over them, and the screen
     * it replaced no longer takes WeChat events.
     */
    static void recreatedKeepsTheTabs(Class<? extends FragmentActivity> screen) {
        try (ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(screen).setup()) {
            click(root(c.get()), R.id.rb_tow);
            // Lets the tab switch commit before recreation, so the new instance is restored on the
            // register tab.
            shadowOf(Looper.getMainLooper()).idle();
            FragmentActivity old = c.get();
            c.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly two: the restored tab fragments, with no extra one added by the new
            // instance's setup.
            assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());
            // The replaced instance must have left EventBus, or it would go on receiving events
            // after being destroyed.
            assertFalse(EventBus.getDefault().isRegistered(old));
        }
    }

    @Test
    public void recreatedScreenKeepsItsTabs() {
        recreatedKeepsTheTabs(LoginStartPasswordActivity.class);
    }

    @Test
    public void rightPasswordOpensMain() throws Exception {
        Intent next = signIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Account 13800000001 with password 123456 maps to user id "1" in ApiServer's data.
        assertEquals("1", Hawk.get("userid"));
        assertEquals(true, Hawk.get("islogin"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        assertNull(signIn("13800000001", "bad"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password leaves no islogin flag in Hawk.
        assertNull(Hawk.get("islogin"));
    }

    @Test
    public void networkFailureIsReportedOnScreen() throws Exception {
        ApiServer.down = true;
        // finally clears the static flag even if the assertion throws, and it does so before the
        // toast is checked.
        try {
            assertNull(signIn("13800000001", "123456"));
        } finally {
            ApiServer.down = false;
        }
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
