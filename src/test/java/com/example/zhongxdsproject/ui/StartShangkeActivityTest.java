/*
 * Covers a teacher going from the class picker into the live screen KaiShiZhiBo, chatting there,
 * and stopping. It also covers the start button's checks and paging in the picker. setUp starts
 * the server, signs in the teacher and grants the overlay right, so each test starts from a
 * signed-in picker that is allowed to go live. choose() builds the picker and waits for its two
 * classes. The chosen row's ids travel to the live screen in the intent extras. Stopping removes
 * the live entry the screen added on ApiServer's "live" list.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.row;
import static com.example.zhongxdsproject.TestSupport.shown;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.anchor.KaiShiZhiBo;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 4: the teacher chooses classes, goes live with the group chat, and stops. */
@RunWith(RobolectricTestRunner.class)
public class StartShangkeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
        // The start button checks this right. It is granted by default here, and only
        // startNeedsAClassAndTheOverlayRight turns it off.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The teacher's class list, once it is in. */
    static StartShangkeActivity choose() throws Exception {
        StartShangkeActivity activity = Robolectric.buildActivity(StartShangkeActivity.class).setup().get();
        // Returns only after the two teacher classes are listed, so callers can tick rows at once.
        MyKeChengActivityTest.rows(root(activity), 2);
        return activity;
    }

    @Test
    public void teacherGoesLiveChatsAndStops() throws Exception {
        // The nickname is stored before the picker opens, because the live chat shows this name in
        // front of the teacher's messages.
        Hawk.put("nick_name", "李老师");
        StartShangkeActivity activity = choose();
        assertEquals("选择课程", text(root(activity), R.id.tv_title));
        assertEquals("group2", ApiServer.user("13800000002").get("groupid").getAsString());
        RecyclerView list = root(activity).findViewById(R.id.recyclerView);
        assertEquals("教师资格面授班 第2讲", text(row(list, 1), R.id.tv_name));
        // Ticks the second class, whose course_school_id "401" and course_info_id "302" are then
        // checked on the next intent.
        click(row(list, 1), R.id.checkbox);
        click(root(activity), R.id.tv_btn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KaiShiZhiBo.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("course_school_id"));
        assertEquals("302", next.getStringExtra("course_info_id"));

        // The live screen is built from the picker's intent, so it gets the chosen class ids.
        final KaiShiZhiBo live = Robolectric.buildActivity(KaiShiZhiBo.class, next).setup().get();
        final View root = root(live);
        // Pushing starts after setup, so the test waits until the video view shows the push state
        // with its URL.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(root.findViewById(R.id.video_view)).equals("推流中 rtmp://push.live.example/live/2");
            }
        });
        // Going live adds a second entry to the live list, and that entry's open_punch_id is "2".
        assertEquals("2", ApiServer.list("live").get(1).getAsJsonObject().get("open_punch_id").getAsString());

        type(root, R.id.et_message, "同学们好");
        click(root, R.id.tv_send);
        // The sent message becomes row 0 of the chat list, with the nickname followed by a colon
        // as its name.
        View message = row((RecyclerView) root.findViewById(R.id.recyclerView), 0);
        assertEquals("李老师:", text(message, R.id.tv_name));
        assertEquals("同学们好", text(message, R.id.tv_content));

        click(root, R.id.tv_stop);
        // Stopping shows a summary dialog, which is found by its cancel button.
        Dialog summary = dialogWith(R.id.anchor_btn_cancel);
        assertEquals("0", text(summary.getWindow().getDecorView(), R.id.tv_members));
        // No student joined, so the member count is 0, and the class lasted under a minute, so the
        // time matches 00:00 followed by two digits.
        assertTrue(text(summary.getWindow().getDecorView(), R.id.tv_time).matches("00:00:\\d\\d"));
        assertEquals("摄像头预览", shown(root.findViewById(R.id.video_view)));
        // After stopping, the video view is back to the camera preview and the live list is back
        // to its single original entry.
        assertEquals(1, ApiServer.list("live").size());
        // Cancelling the summary closes the live screen.
        summary.findViewById(R.id.anchor_btn_cancel).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void startNeedsAClassAndTheOverlayRight() throws Exception {
        StartShangkeActivity activity = choose();
        click(root(activity), R.id.tv_btn);
        // With no class ticked and the overlay right granted, the screen asks for a class and
        // starts nothing.
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Still no class is ticked, yet the toast is now about the overlay right, so the overlay
        // check runs before the class check.
        ShadowSettings.setCanDrawOverlays(false);
        click(root(activity), R.id.tv_btn);
        assertEquals("当前无权限，请授权", ShadowToast.getTextOfLatestToast());
        // The settings screen for the overlay right is started for a result, not with a plain
        // start.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void loadMoreAsksForTheNextPageAndKeepsTheTicks() throws Exception {
        // Adds 28 copies of the second class to the 2 listed ones, which makes 30 on the server.
        JsonArray classes = ApiServer.list("teacher_course");
        for (int i = 0; i < 28; i++) {
            classes.add(classes.get(1).deepCopy());
        }
        StartShangkeActivity activity = Robolectric.buildActivity(StartShangkeActivity.class).setup().get();
        // The first page shows 20 of the 30 classes.
        RecyclerView list = MyKeChengActivityTest.rows(root(activity), 20);
        click(row(list, 0), R.id.checkbox);
        ((RefreshLayout) root(activity).findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // 20 + 10 = 30, so the second page added the last 10 rows.
        assertEquals(30, list.getAdapter().getItemCount());
        // The tick placed on row 0 before the load is still there after the next page is added.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
    }
}
