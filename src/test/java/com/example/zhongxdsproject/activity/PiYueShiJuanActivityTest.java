/*
 * Tests the teacher's homework list with the teacher signed in. The first test taps a row and
 * builds the homework screen from the intent the list started. It types feedback, saves, and
 * expects that screen to finish with result code 10. That code is handed back to the list, which
 * reloads without the checked row, and the stored task then holds is_do 3 and the feedback. The
 * second shows that a failed refresh toasts the network error and a row tapped afterwards opens
 * nothing, and that refresh works again once the network is back.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Grading job 4: students' homework; the teacher's feedback checks it and removes its row. */
@RunWith(RobolectricTestRunner.class)
public class PiYueShiJuanActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
    }

    @Test
    public void feedbackChecksTheHomeworkAndRemovesItsRow() throws Exception {
        try (ActivityController<PiYueShiJuanActivity> c = Robolectric.buildActivity(PiYueShiJuanActivity.class).setup()) {
            PiYueShiJuanActivity activity = c.get();
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            // Two unchecked homework rows are shown for this teacher.
            idleUntil(() -> rows.getChildCount() == 2);
            assertEquals("综合素质 第2讲作业", text(rows.getChildAt(0), R.id.tv_name));
            assertEquals("张同学", text(rows.getChildAt(0), R.id.tv_btn));

            rows.getChildAt(0).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            // The homework screen is built from the exact intent the list started, so it gets the
            // tapped row's extras.
            try (ActivityController<ChaKanZuoYeActivity> z = Robolectric.buildActivity(ChaKanZuoYeActivity.class, open).setup()) {
                ChaKanZuoYeActivity homework = z.get();
                // Waits until the homework image is set before reading the header and typing.
                idleUntil(() -> ((ImageView) homework.findViewById(R.id.iv)).getDrawable() != null);
                assertEquals("张同学 : 综合素质 第2讲作业", text(root(homework), R.id.tv_name));
                type(root(homework), R.id.et_content, "步骤清楚，注意书写");
                click(root(homework), R.id.tv_save);
                idleUntil(homework::isFinishing);
                assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
                // The screen finishes with result code 10, the code the list is handed below.
                assertEquals(10, shadowOf(homework).getResultCode());
            }
            // Handing result 10 back makes the list reload, leaving only the other student's
            // homework.
            shadowOf(activity).receiveResult(open, 10, null);
            idleUntil(() -> rows.getChildCount() == 1);
            assertEquals("王同学", text(rows.getChildAt(0), R.id.tv_btn));
        }
        // Task row 2 is the tapped homework; the save stored is_do 3 and the typed feedback on it.
        JsonObject checked = ApiServer.list("task").get(2).getAsJsonObject();
        assertEquals("3", checked.get("is_do").getAsString());
        assertEquals("步骤清楚，注意书写", checked.get("content").getAsString());
    }

    @Test
    public void aFailedRefreshStopsSaysWhyAndLeavesNoDeadRows() throws Exception {
        try (ActivityController<PiYueShiJuanActivity> c = Robolectric.buildActivity(PiYueShiJuanActivity.class).setup()) {
            PiYueShiJuanActivity activity = c.get();
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            RefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            idleUntil(() -> rows.getChildCount() == 2);
            View old = rows.getChildAt(0);
            ApiServer.down = true;
            assertTrue(refresh.autoRefresh());
            // Runs the pending work so the failed reply's toast has been shown.
            settle();
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
            // The old row, tapped after the failed refresh, must open nothing.
            old.performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());

            ApiServer.down = false;
            assertTrue(refresh.autoRefresh());
            // With the network back, a new refresh starts and restores both rows.
            idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        }
    }
}
