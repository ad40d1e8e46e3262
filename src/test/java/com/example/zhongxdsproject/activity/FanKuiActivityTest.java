package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 6 of the home tab, the help pop-up's feedback form. */
@RunWith(RobolectricTestRunner.class)
public class FanKuiActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void feedbackIsSentAndTheFormCloses() throws Exception {
        try (ActivityController<FanKuiActivity> c = Robolectric.buildActivity(FanKuiActivity.class).setup()) {
            final FanKuiActivity activity = c.get();
            type(root(activity), R.id.et_content, "希望多出几套真题");
            click(root(activity), R.id.bt_submit);
            // The reply comes back on OkHttp's threads, so the main looper is idled until the
            // activity finishes instead of being checked at once.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return activity.isFinishing();
                }
            });
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            // Index 0 is this test's row, because the feedback list holds no rows after the reset
            // (the second test asserts a size of 0).
            JsonObject row = ApiServer.list("feedback").get(0).getAsJsonObject();
            assertEquals("1", row.get("user_id").getAsString());
            assertEquals("希望多出几套真题", row.get("content").getAsString());
        }
    }

    @Test
    public void emptyTextIsRefused() {
        try (ActivityController<FanKuiActivity> c = Robolectric.buildActivity(FanKuiActivity.class).setup()) {
            View root = root(c.get());
            // Spaces alone count as empty text.
            type(root, R.id.et_content, "   ");
            click(root, R.id.bt_submit);
            // Checked without idling, because the refusal happens during the tap itself, before
            // any request.
            assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ApiServer.list("feedback").size());
            assertFalse(c.get().isFinishing());
        }
    }
}
