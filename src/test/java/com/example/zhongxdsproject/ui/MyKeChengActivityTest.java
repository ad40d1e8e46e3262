/*
 * Checks the my-courses screen and its two list fragments after signing in. The screen's re_1 and
 * re_2 tabs swap the contents of its one RecyclerView. A row tap must start the study screen with
 * four ids taken from that course. The fragments are hosted alone in a plain FragmentActivity
 * through show. The last two tests call ListSupport.more on "my_course", then use
 * againWithItsFirstPage to detach and reattach a fragment and leftWhileRefreshing to drop a
 * fragment in the middle of a refresh. Together they check that a failed page is asked for again
 * and that no rows are doubled.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.row;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.fragment.FragmentMianShouBan;
import com.example.zhongxdsproject.fragment.FragmentWangluoke;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 1: my courses, the face-to-face and online lists, a course opens its study screen. */
@RunWith(RobolectricTestRunner.class)
public class MyKeChengActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /**
     * Waits through idleUntil until the adapter holds exactly count rows, then returns the list.
     * The same list object can be waited on again after a tab switch, as the test below does.
     */
    static RecyclerView rows(View root, final int count) throws Exception {
        final RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        return list;
    }

    @Test
    public void tabsListTheCoursesAndACourseOpensItsStudy() throws Exception {
        MyKeChengActivity activity = Robolectric.buildActivity(MyKeChengActivity.class).setup().get();
        View root = root(activity);
        assertEquals("我的课程", text(root, R.id.tv_title));
        // The face-to-face tab comes first with two rows. list is kept and read again after each
        // tab switch, since both tabs fill this one RecyclerView.
        RecyclerView list = rows(root, 2);
        assertEquals("教师资格面授班", text(row(list, 0), R.id.tv_title));
        assertEquals("面授班", text(row(list, 0), R.id.tv_tag));
        assertEquals("回放课", text(row(list, 1), R.id.tv_tag));

        click(root, R.id.re_2);
        rows(root, 1);
        assertEquals("综合素质网络课", text(row(list, 0), R.id.tv_title));
        assertEquals("下次上课时间2024-06-10 19:00", text(row(list, 0), R.id.tv_downtime));
        assertEquals("直播课", text(row(list, 0), R.id.tv_tag));

        click(root, R.id.re_1);
        rows(root, 2);
        // Row 0 of the first tab must carry its course ids as string extras: info 302, course 101,
        // type 1, school 401.
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeChengXuexiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("course_info_id"));
        assertEquals("101", next.getStringExtra("course_id"));
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("401", next.getStringExtra("course_school_id"));
    }

    /**
     * commitNow runs the replace at once, so the fragment's view exists when it is returned; a
     * plain commit would leave getView null until the transaction ran.
     */
    static View show(FragmentActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void faceToFaceAndOnlineListsAndTheReplayPlayer() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Row 1 here must start VideoPlayActivity, whose screen is then built from that intent to
        // check its title.
        RecyclerView list = rows(show(host, new FragmentMianShouBan()), 2);
        assertEquals("教师招聘面授精讲班", text(row(list, 1), R.id.tv_title));
        row(list, 1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        assertEquals("视频播放", text(root(player), R.id.tv_title));

        // Showing the online fragment replaces the face-to-face one in the same host container.
        list = rows(show(host, new FragmentWangluoke()), 1);
        assertEquals("综合素质网络课", text(row(list, 0), R.id.tv_title));
        assertEquals("2024-06-01至2024-12-01", text(row(list, 0), R.id.tv_time));
        assertEquals("下次上课时间2024-06-10 19:00", text(row(list, 0), R.id.tv_downtime));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainAndAFailedRefreshLeavesNoDeadRows() throws Exception {
        // The last argument, 2, matches the row count of the first tab.
        ListSupport.noRowToTap(MyKeChengActivity.class, "my_course", 0, 2);
    }

    /** Another tab and back: the fragment's view comes again with its first page, once. */
    static void againWithItsFirstPage(FragmentActivity host, Fragment page) throws Exception {
        // Detaching destroys the fragment's view and attaching builds a new one. The count must be
        // twenty both times, never twenty plus a second copy of the first page.
        rows(show(host, page), 20);
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        settle();
        rows(page.getView(), 20);
    }

    /** The user leaves while a refresh is on its way (the stand-in answers under its lock): the reply is dropped. */
    static void leftWhileRefreshing(FragmentActivity host, Fragment page) throws Exception {
        // Holding the ApiServer class lock delays the reply, so autoRefresh starts and the
        // fragment is detached before the reply can arrive.
        synchronized (ApiServer.class) {
            ((RefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        }
        // settle lets the held reply land on the detached fragment; the test passes only if
        // handling it throws nothing.
        settle();
    }

    @Test
    public void onlineListAsksForAFailedPageAgainAndLoadsAfreshWithANewView() throws Exception {
        // more is called on "my_course" before any fragment loads, with 2 here and 0 in the
        // face-to-face test; againWithItsFirstPage then expects twenty rows.
        ListSupport.more("my_course", 2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentWangluoke online = new FragmentWangluoke();
        againWithItsFirstPage(host, online);
        // failedLoads is given 1 here, and the row it returns must have no adapter position.
        assertEquals(RecyclerView.NO_POSITION, ListSupport.position(ListSupport.failedLoads(host, R.id.recyclerView, 1)));
        leftWhileRefreshing(host, online);
    }

    @Test
    public void faceToFaceListAsksForAFailedPageAgainAndKeepsItsRowsOnce() throws Exception {
        ListSupport.more("my_course", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentMianShouBan face = new FragmentMianShouBan();
        againWithItsFirstPage(host, face);
        // For the face-to-face list failedLoads is given 2. Tapping the row it returns must start
        // no activity.
        ListSupport.failedLoads(host, R.id.recyclerView, 2).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        leftWhileRefreshing(host, face);
    }
}
