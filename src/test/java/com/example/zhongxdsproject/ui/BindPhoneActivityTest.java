/*
 * Checks the bind-phone screen, built directly with no intent extras and no server setup. A
 * seven-digit number is refused with a toast and leaves the code button enabled. An eleven-digit
 * number starts the countdown text and disables the button, so it cannot be pressed again while
 * counting.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.zhongxdsproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, job 10: the bind-phone screen, opened by intent; it checks the number and counts down, with no network. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void aValidNumberStartsTheCountdown() {
        // try-with-resources closes the ActivityController when the block ends, so the activity
        // does not outlive the test.
        try (ActivityController<BindPhoneActivity> c = Robolectric.buildActivity(BindPhoneActivity.class).setup()) {
            View v = root(c.get());
            assertEquals("绑定手机号", text(v, R.id.tv_title));
            assertEquals("获取", text(v, R.id.tv_yzm));
            type(v, R.id.et_username, "1380000");
            click(v, R.id.tv_yzm);
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
            assertTrue(v.findViewById(R.id.tv_yzm).isEnabled());

            // Eleven digits passes the check; the label is read right after the click, before any
            // time passes, so it shows the countdown's starting value of 60.
            type(v, R.id.et_username, "13800000009");
            click(v, R.id.tv_yzm);
            assertEquals("（60）重新获取", text(v, R.id.tv_yzm));
            assertFalse(v.findViewById(R.id.tv_yzm).isEnabled());
        }
    }
}
