/*
 * Tests the e-mail binding screen against the test server while signed in as
 * InformationActivityTest.MOBILE. The happy path goes through InformationActivityTest.change,
 * which opens the screen from the profile row and runs the lambda to fill in the address and a
 * mailed code. It returns the profile's tv_email text afterwards. The refusal test builds the
 * screen directly and rejects an empty address, a code with an extra digit, and a code requested
 * for one address but sent with another.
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

import android.content.Intent;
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

/** Issue 5, job 6: binding an e-mail with a code sent by mail (users_update type 4). */
@RunWith(RobolectricTestRunner.class)
public class ChageEmailNumActivityTest {
    /**
     * The address the code is requested for in both tests.
     */
    static final String EMAIL = "wang@example.com";

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn(MOBILE, "123456");
    }

    @Test
    public void theBoundEmailShowsInTheProfile() throws Exception {
        ApiServer.user(MOBILE).addProperty("email", "");
        assertEquals(EMAIL, InformationActivityTest.change(R.id.re_chageemail, ChageEmailNumActivity.class, v -> {
            assertEquals("绑定邮箱", text(v, R.id.tv_title));
            assertEquals("未绑定", text(v, R.id.et_username));
            type(v, R.id.et_yzm, code(v, R.id.et_username, EMAIL, R.id.tv_yzm));
        }, R.id.tv_email));
    }

    @Test
    public void emptyAddressWrongCodeAndAnotherAddressesCodeAreRefused() throws Exception {
        // An empty email extra means no address is prefilled, so the first code request has
        // nothing to send to.
        Intent intent = new Intent().putExtra("email", "");
        try (ActivityController<ChageEmailNumActivity> c = Robolectric.buildActivity(ChageEmailNumActivity.class, intent).setup()) {
            View v = root(c.get());
            click(v, R.id.tv_yzm);
            assertEquals("请输入邮箱号码", ShadowToast.getTextOfLatestToast());

            String code = code(v, R.id.et_username, EMAIL, R.id.tv_yzm);
            // Appending a digit makes the code wrong without asking the server for a new one.
            type(v, R.id.et_yzm, code + "9");
            click(v, R.id.bt_login);
            LoginStartCodeActivityTest.waitToast("验证码错误");

            // The code was mailed to EMAIL; the server refuses it for another address.
            ShadowToast.reset();
            type(v, R.id.et_username, "li@example.org");
            type(v, R.id.et_yzm, code);
            click(v, R.id.bt_login);
            LoginStartCodeActivityTest.waitToast("验证码错误");
            assertFalse(c.get().isFinishing());
        }
        // Checked after the controller closes: the server still holds the e-mail it started with,
        // so none of the three attempts wrote through.
        assertEquals("zhang@example.com", ApiServer.user(MOBILE).get("email").getAsString());
    }
}
