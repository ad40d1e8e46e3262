/*
 * Tests renaming the signed-in user. Through InformationActivityTest.change, the screen opens
 * prefilled with the current name, a new name is typed, and the profile's tv_name must show it.
 * Opened directly with a username extra, an emptied field is refused with a toast. The activity
 * stays open and the server keeps the old name.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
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

/** Issue 5, job 3: changing the user name (users_update type 1). */
@RunWith(RobolectricTestRunner.class)
public class ChageUserNameActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn(InformationActivityTest.MOBILE, "123456");
    }

    @Test
    public void newNameShowsInTheProfile() throws Exception {
        assertEquals("王同学", InformationActivityTest.change(R.id.re_chageusername, ChageUserNameActivity.class, v -> {
            // Prefilled with the current name, which the typed value then replaces.
            assertEquals("张同学", text(v, R.id.et_username));
            type(v, R.id.et_username, "王同学");
        }, R.id.tv_name));
    }

    @Test
    public void emptyNameIsRefused() {
        // The extra supplies the prefilled name that the test then clears.
        Intent intent = new Intent().putExtra("username", "张同学");
        try (ActivityController<ChageUserNameActivity> c = Robolectric.buildActivity(ChageUserNameActivity.class, intent).setup()) {
            View v = root(c.get());
            type(v, R.id.et_username, "");
            click(v, R.id.bt_login);
            assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
            assertFalse(c.get().isFinishing());
            // Read while the activity is still open: the server's user_name is unchanged by the
            // refused attempt.
            assertEquals("张同学", ApiServer.user(InformationActivityTest.MOBILE).get("user_name").getAsString());
        }
    }
}
