/*
 * Tests KeChengListActivity, opened by an intent with a title and a type id. Type "2" lists two
 * online courses, and tapping one opens its details. Type "1", seeded by FragmentTwoNewTest with
 * 21 face-to-face courses, exercises paging and refresh failures. The first load shows 20 rows, so
 * the 21st comes only from a successful load-more.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.assertOpensDetails;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.row;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.rowText;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.fragment.FragmentTwoNewTest;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 6: the course list opened by intent lists one type's courses and opens one. */
@RunWith(RobolectricTestRunner.class)
public class KeChengListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void listsTheTypesCoursesAndOpensOne() throws Exception {
        // The title extra goes to the header and the type extra selects which courses are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengListActivity.class).putExtra("title", "网络课程").putExtra("type", "2");
        try (ActivityController<KeChengListActivity> c = Robolectric.buildActivity(KeChengListActivity.class, intent).setup()) {
            settle();
            assertEquals("网络课程", text(root(c.get()), R.id.tv_title));
            RecyclerView list = root(c.get()).findViewById(R.id.recyclerView);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("教育知识与能力网络课", rowText(list, 1, R.id.tv_title));
            assertEquals("￥399", rowText(list, 1, R.id.tv_money1));

            row(list, 1).performClick();
            // The details intent carries course id 202 and, as its type, the same text as the
            // list's title.
            assertOpensDetails(c.get(), "202", "网络课程");
        }
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAFailedRefreshLeavesNoStaleRows() throws Exception {
        FragmentTwoNewTest.twentyOneFaceToFaceCourses();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengListActivity.class).putExtra("title", "面授课程").putExtra("type", "1");
        try (ActivityController<KeChengListActivity> c = Robolectric.buildActivity(KeChengListActivity.class, intent).setup()) {
            settle();
            RecyclerView list = root(c.get()).findViewById(R.id.recyclerView);
            assertEquals(20, list.getAdapter().getItemCount());
            ApiServer.down = true;
            // With the server down this load-more fails. The next one must ask for the same page
            // again: 20 becomes 21, whereas skipping ahead would leave 20.
            c.get().refreshLayout.autoLoadMore();
            settle();
            ApiServer.down = false;
            c.get().refreshLayout.autoLoadMore();
            settle();
            assertEquals(21, list.getAdapter().getItemCount());

            // The first row's view is taken before the refresh, so the test can later tap a view
            // that the failed refresh left behind.
            View first = row(list, 0);
            ApiServer.down = true;
            c.get().refreshLayout.autoRefresh();
            settle();
            first.performClick();
            // After a failed refresh the list holds no data, so tapping that old row view must
            // start nothing.
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
    }
}
