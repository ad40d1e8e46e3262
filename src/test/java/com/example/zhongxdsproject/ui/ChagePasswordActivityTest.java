/*
 * Tests the password-change screen while signed in against the test server before each test. The
 * first test changes the password through InformationActivityTest.change and proves the change
 * with LoginStartPasswordActivityTest.signIn. The new password reaches MainActivity, and the old
 * one gives a null result. The second test drives the screen directly through a wrong code,
 * mismatched passwords and a code sent to another number. It then checks that the stored pwd is
 * still the original.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.InformationActivityTest.MOBILE;
import static com.example.zhongxdsproject.ui.InformationActivityTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, job 4: changing a forgotten password with a code (sms, users_update type 2). */
@RunWith(RobolectricTestRunner.class)
public class ChagePasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn(MOBILE, "123456");
    }

    /**
     * Fills both password fields; passing two different strings exercises the screen's mismatch
     * check.
     */
    static void passwords(View v, String password, String again) {
        type(v, R.id.et_password, password);
        type(v, R.id.et_okpassword, again);
    }

    @Test
    public void theNewPasswordSignsIn() throws Exception {
        InformationActivityTest.change(R.id.re_chagepassword, ChagePasswordActivity.class, v -> {
            assertEquals("忘记密码", text(v, R.id.tv_title));
            type(v, R.id.et_yzm, code(v, R.id.et_username, MOBILE, R.id.tv_yzm));
            passwords(v, "newpw1", "newpw1");
        }, R.id.tv_name);
        // signIn's result carries the started component for a good login; the null for the old
        // password shows that it no longer signs in.
        assertEquals(MainActivity.class.getName(), LoginStartPasswordActivityTest.signIn(MOBILE, "newpw1").getComponent().getClassName());
        assertNull(LoginStartPasswordActivityTest.signIn(MOBILE, "123456"));
    }

    @Test
    public void wrongCodeDifferentPasswordsAndAnotherNumbersCodeAreRefused() throws Exception {
        try (ActivityController<ChagePasswordActivity> c = Robolectric.buildActivity(ChagePasswordActivity.class).setup()) {
            View v = root(c.get());
            // The real code is kept so later attempts can reuse it, and adding a 9 spoils it
            // without a second request.
            String code = code(v, R.id.et_username, MOBILE, R.id.tv_yzm);
            type(v, R.id.et_yzm, code + "9");
            passwords(v, "newpw1", "newpw1");
            click(v, R.id.bt_login);
            LoginStartCodeActivityTest.waitToast("验证码错误");

            // With the right code back in place, only the password mismatch is left, and its toast
            // is read straight away instead of through waitToast.
            type(v, R.id.et_yzm, code);
            passwords(v, "newpw1", "newpw2");
            click(v, R.id.bt_login);
            assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

            // The server refuses a code sent to another number for this user.
            type(v, R.id.et_yzm, code(v, R.id.et_username, "13800000099", R.id.tv_yzm));
            passwords(v, "newpw1", "newpw1");
            click(v, R.id.bt_login);
            LoginStartCodeActivityTest.waitToast("验证码错误");
            assertFalse(c.get().isFinishing());
        }
        // The stored password is still 123456, the value setUp signed in with.
        assertEquals("123456", ApiServer.user(MOBILE).get("pwd").getAsString());
    }
}
