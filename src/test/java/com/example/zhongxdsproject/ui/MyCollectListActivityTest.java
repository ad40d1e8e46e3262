/*
 * Starts the server and signs in before each test, then opens the collected-course list. The list
 * must hold one row naming the online course. Tapping that row must open course details for id
 * "201" of type 网络课程, as checked by the helper from KeChengDetailsActivityTest. The second test
 * runs the shared paging helper over the "course_collect" list.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.assertOpensDetails;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.row;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.rowText;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 3: the collected courses list opens a course's details. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void collectedCourseIsListedAndOpensItsDetails() throws Exception {
        // try-with-resources closes the controller, so the activity is torn down when the test
        // ends, even if an assertion fails.
        try (ActivityController<MyCollectListActivity> c = Robolectric.buildActivity(MyCollectListActivity.class).setup()) {
            settle();
            RecyclerView list = root(c.get()).findViewById(R.id.recyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("综合素质网络课", rowText(list, 0, R.id.tv_name));

            row(list, 0).performClick();
            assertOpensDetails(c.get(), "201", "网络课程");
        }
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        // The last argument, 1, matches the single row counted in the first test.
        ListSupport.noRowToTap(MyCollectListActivity.class, "course_collect", 0, 1);
    }
}
