/*
 * Tests changing the account's phone number, which needs one code for the current number and
 * another for the new one. The happy path opens the screen from the profile through
 * InformationActivityTest.change and expects tv_phonenum to show the new number afterwards. The
 * refusal path opens the screen directly with the current number in the phone extra. It tries a
 * wrong code for the new number, then submits the correct code for a number the test treats as
 * taken.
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
import static org.junit.Assert.assertNotNull;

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

/** Issue 5, job 5: changing the phone number with codes for the old and the new number (users_update type 3). */
@RunWith(RobolectricTestRunner.class)
public class ChagePhoneNumActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn(MOBILE, "123456");
    }

    @Test
    public void theNewNumberShowsInTheProfile() throws Exception {
        // The new number; the profile text returned by change must equal it.
        final String mobile = "13800000055";
        assertEquals(mobile, InformationActivityTest.change(R.id.re_chagephone, ChagePhoneNumActivity.class, v -> {
            assertEquals(MOBILE, text(v, R.id.et_username));
            type(v, R.id.et_yzm, code(v, R.id.et_username, MOBILE, R.id.tv_yzm));
            type(v, R.id.et_newyzm, code(v, R.id.et_newusername, mobile, R.id.tv_newyzm));
        }, R.id.tv_phonenum));
    }

    @Test
    public void wrongNewCodeAndATakenNumberAreRefused() throws Exception {
        final String taken = "13800000002";
        // The phone extra prefills the current number that the first code is requested for.
        Intent intent = new Intent().putExtra("phone", MOBILE);
        try (ActivityController<ChagePhoneNumActivity> c = Robolectric.buildActivity(ChagePhoneNumActivity.class, intent).setup()) {
            View v = root(c.get());
            type(v, R.id.et_yzm, code(v, R.id.et_username, MOBILE, R.id.tv_yzm));
            String code = code(v, R.id.et_newusername, taken, R.id.tv_newyzm);
            // The new-number code with a digit added is wrong, and the refusal is awaited as a
            // toast.
            type(v, R.id.et_newyzm, code + "9");
            click(v, R.id.bt_login);
            LoginStartCodeActivityTest.waitToast("验证码错误");

            type(v, R.id.et_newyzm, code);
            click(v, R.id.bt_login);
            // The taken-number refusal comes through the activity's dialog field, which is handed
            // to replied, not through a toast.
            InformationActivityTest.replied(c.get().dialog);
            assertFalse(c.get().isFinishing());
        }
        // The account is still found under MOBILE, so the number was not moved.
        assertNotNull(ApiServer.user(MOBILE));
    }
}
