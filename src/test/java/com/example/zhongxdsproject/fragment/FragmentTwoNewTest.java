/*
 * Tests the courses tab, found by its "lesson" tag, where each course type has its own child page.
 * The face-to-face page is the child whose "type" argument is "1". 21 face-to-face courses are
 * seeded so that a first page of 20 rows leaves exactly one row for load-more. settle, row and
 * assertOpensDetails come from KeChengDetailsActivityTest. The second test checks that a failed
 * load-more is asked for again, that a failed refresh leaves no rows that can be tapped, and that
 * a reply arriving after destroy does no harm.
 */
package com.example.zhongxdsproject.fragment;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.assertOpensDetails;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.row;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the courses tab, one page of courses per course type. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTwoNewTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /** 21 face-to-face courses: a full first page and one more. */
    public static void twentyOneFaceToFaceCourses() {
        // Entry 2 of the course list is deep-copied 18 times, giving ids 110 to 127; with the
        // face-to-face courses already seeded, that makes the 21 in the method's comment.
        JsonArray courses = ApiServer.list("course");
        for (int i = 0; i < 18; i++) {
            JsonObject more = courses.get(2).getAsJsonObject().deepCopy();
            more.addProperty("course_id", "" + (110 + i));
            courses.add(more);
        }
    }

    /** The face-to-face page of the courses tab, its first page in. */
    static TabFragment faceToFacePage(MainActivity main) throws Exception {
        click(root(main), R.id.rb_tow);
        settle();
        Fragment two = main.getSupportFragmentManager().findFragmentByTag("lesson");
        // Searches the child pages for type "1"; it returns null if that page has not been created
        // yet.
        for (Fragment f : two.getChildFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("type"))) return (TabFragment) f;
        }
        return null;
    }

    @Test
    public void courseTypesAreTabsWhosePagesLoadMoreAndOpenACourse() throws Exception {
        twentyOneFaceToFaceCourses();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            TabFragment page = faceToFacePage(c.get());
            Fragment two = c.get().getSupportFragmentManager().findFragmentByTag("lesson");
            ViewGroup strip = (ViewGroup) ((ViewGroup) two.getView().findViewById(R.id.viewpagertab)).getChildAt(0);
            assertEquals("面授课程", ((TextView) strip.getChildAt(0)).getText().toString());
            assertEquals("网络课程", ((TextView) strip.getChildAt(1)).getText().toString());

            // 21 courses fill a 20-row first page, and load-more adds the one left over.
            assertEquals(20, page.recyclerView.getAdapter().getItemCount());
            page.refreshLayout.autoLoadMore();
            settle();
            assertEquals(21, page.recyclerView.getAdapter().getItemCount());

            row(page.recyclerView, 0).performClick();
            // Row 0 must open the details screen for course "101" under the face-to-face title.
            assertOpensDetails(c.get(), "101", "面授课程");
        }
    }

    @Test
    public void aPageAsksForAFailedPageAgainShowsNoStaleRowsAndOutlivesItsView() throws Exception {
        twentyOneFaceToFaceCourses();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            TabFragment page = faceToFacePage(c.get());
            assertEquals(20, page.recyclerView.getAdapter().getItemCount());
            ApiServer.down = true;
            // This load-more fails while the server is down. If the failure still advanced the
            // page number, the retry would fetch an empty page and the count would stay at 20, so
            // reaching 21 proves the same page was asked for again.
            page.refreshLayout.autoLoadMore();
            settle();
            ApiServer.down = false;
            page.refreshLayout.autoLoadMore();
            settle();
            assertEquals(21, page.recyclerView.getAdapter().getItemCount());

            // The old first row view is kept; after the failed refresh empties the list, tapping
            // it must start no screen.
            View first = row(page.recyclerView, 0);
            ApiServer.down = true;
            page.refreshLayout.autoRefresh();
            settle();
            first.performClick();
            assertNull(shadowOf(c.get()).getNextStartedActivity());

            // The user leaves while a refresh is on its way (the stand-in answers under its lock).
            ApiServer.down = false;
            // The refresh is started and the activity destroyed while the lock is held, so the
            // reply arrives only after the page's view is gone.
            synchronized (ApiServer.class) {
                page.refreshLayout.autoRefresh();
                c.pause().stop().destroy();
            }
            settle();
        }
    }
}
