/*
 * Tests the list of answer sheets for one paper, opened with type 1 and user_id 2 as the
 * grading-group list opens it. The first test taps a sheet and checks the grading screen's intent.
 * It then marks that sheet ended and returns a cancelled result, after which the list reloads
 * showing only the other sheet. The second adds ten sheets to show that a full page of ten keeps
 * load-more on, a short page ends it, and refresh returns to the first page. The third shows that
 * a tap during a refresh starts nothing and a failed refresh stops, so a new one can start.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Grading job 2: the answer sheets of one paper, 10 a page; a sheet opens the grading screen. */
@RunWith(RobolectricTestRunner.class)
public class PiJuanActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** As PiJuanListActivity opens it for the teacher's 申论 paper. */
    static ActivityController<PiJuanActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PiJuanActivity.class)
                .putExtra("type", "1").putExtra("user_id", "2");
        return Robolectric.buildActivity(PiJuanActivity.class, intent).setup();
    }

    @Test
    public void sheetOpensGradingAndTheListReloadsOnReturn() throws Exception {
        try (ActivityController<PiJuanActivity> c = open()) {
            PiJuanActivity activity = c.get();
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            // Two ungraded sheets are seeded for this paper.
            idleUntil(() -> rows.getChildCount() == 2);
            assertEquals("姓名 : 张同学", text(rows.getChildAt(0), R.id.name));
            assertEquals("申论模考（一）", text(rows.getChildAt(0), R.id.title));

            rows.getChildAt(0).performClick();
            Intent grading = shadowOf(activity).getNextStartedActivity();
            assertEquals(PiGaiQuestionActivity.class.getName(), grading.getComponent().getClassName());
            // The grading screen gets the tapped sheet's answer_id.
            assertEquals("1", grading.getStringExtra("answer_id"));

            ApiServer.list("batch_sheet").get(0).getAsJsonObject().addProperty("is_end", "1");
            // Even a cancelled result reloads the list; the sheet now marked ended drops out.
            shadowOf(activity).receiveResult(grading, Activity.RESULT_CANCELED, null);
            // Waits on both the adapter count and the laid-out rows so that child 0 is the
            // reloaded row, not the old one.
            idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
            assertEquals("姓名 : 王同学", text(rows.getChildAt(0), R.id.name));
        }
    }

    @Test
    public void aShortPageEndsLoadMoreAndRefreshStartsOver() throws Exception {
        JsonArray sheets = ApiServer.list("batch_sheet");
        // Ten copies of the second sheet with answer ids 10 to 19 give twelve sheets: a full first
        // page of 10 and a second page of 2.
        for (int i = 10; i < 20; i++) {
            JsonObject sheet = sheets.get(1).getAsJsonObject().deepCopy();
            sheet.addProperty("answer_id", "" + i);
            sheets.add(sheet);
        }
        try (ActivityController<PiJuanActivity> c = open()) {
            PiJuanActivity activity = c.get();
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            idleUntil(() -> rows.getAdapter().getItemCount() == 10);
            // autoLoadMore returns true when it starts a load.
            assertTrue(refresh.autoLoadMore());
            idleUntil(() -> rows.getAdapter().getItemCount() == 12);
            // The page of 2 was short, so load-more is off and no further load starts.
            assertFalse(refresh.autoLoadMore());

            assertTrue(refresh.autoRefresh());
            // Refresh replaces the 12 rows with the first page's 10 again.
            idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        }
    }

    @Test
    public void aTapDuringARefreshOpensNothingAndAFailedRefreshStops() throws Exception {
        try (ActivityController<PiJuanActivity> c = open()) {
            PiJuanActivity activity = c.get();
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            idleUntil(() -> rows.getChildCount() == 2);
            // The row is kept so it can be tapped while the refresh is running.
            View old = rows.getChildAt(0);
            // With ApiServer.down set, the refresh's request fails.
            ApiServer.down = true;
            assertTrue(refresh.autoRefresh());
            // The row is tapped after the refresh began, so it opens no screen.
            old.performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            idleUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));

            ApiServer.down = false;
            // A new refresh can start, which shows the failed one was stopped; with the network
            // back it restores both rows.
            assertTrue(refresh.autoRefresh());
            idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        }
    }
}
