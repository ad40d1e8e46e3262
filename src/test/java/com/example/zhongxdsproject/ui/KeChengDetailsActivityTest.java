/*
 * Tests KeChengDetailsActivity for course 101 against ApiServer. It covers the header fields, the
 * three tabs each backed by its own fragment, collecting and uncollecting as seen both in the
 * title icon and in the server's course_collect list, and the enrol button. It also covers a
 * refused collect, taps made before the details arrive, and a reply that lands while the screen is
 * stopped. The public helpers settle, row, rowText and assertOpensDetails are reused by the other
 * list tests in this package. settle follows each action that sends a request, because replies
 * come from the two HTTP clients' dispatcher threads and reach the UI through the main looper.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.fragment.FragmentKeChengBiao;
import com.example.zhongxdsproject.fragment.FragmentKeChengJieShao;
import com.example.zhongxdsproject.fragment.FragmentLaoShiJieShao;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonElement;
import com.zsaaaaa.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 2: course details, its three tabs, collect and uncollect. */
@RunWith(RobolectricTestRunner.class)
public class KeChengDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /** Idles until no request of the app's two HTTP clients is in flight and every reply is delivered. */
    public static void settle() throws Exception {
        // The loop repeats because idling the main looper can run a reply handler that sends
        // another request; it ends only when an idle leaves nothing in flight.
        do {
            idleUntil(() -> running() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (running() != 0);
    }

    static int running() {
        // Sums the in-flight calls of the app's OkHttpClientUtils instance and of the OkHttpUtils
        // client, since screens use either one.
        return OkHttpClientUtils.getInstance().dispatcher().runningCallsCount() + OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount();
    }

    /** Row i of a list, scrolled to and laid out. */
    public static View row(final RecyclerView list, final int i) throws Exception {
        // A row that is off screen has no view holder, so the list scrolls to it first and the
        // test waits for layout to bind it.
        list.scrollToPosition(i);
        idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String rowText(RecyclerView list, int i, int id) throws Exception {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** The screen's last start opened this course's details. */
    public static void assertOpensDetails(Activity from, String id, String type) {
        // This pops the latest recorded start, so each assertion consumes one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(KeChengDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        assertEquals(type, next.getStringExtra("type"));
    }

    static View tab(KeChengDetailsActivity activity, Class<? extends Fragment> type) {
        // Several tab fragments can be in the manager at once; only one that is not hidden is
        // returned, and null if none matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return f.getView();
        }
        return null;
    }

    static int icon(View view) {
        // Returns the resource id the background drawable was created from, so icons can be
        // compared by R.mipmap id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static boolean collected(String courseId) {
        for (JsonElement e : ApiServer.list("course_collect")) {
            // Both fields are compared as strings, and only rows whose user_id is "1" and whose
            // course_id matches count.
            if (e.getAsJsonObject().get("user_id").getAsString().equals("1") && e.getAsJsonObject().get("course_id").getAsString().equals(courseId)) return true;
        }
        return false;
    }

    @Test
    public void detailsShowTheCourseItsTabsAndCollect() throws Exception {
        // The type extra is passed through unchanged and checked again on the enrol intent below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("id", "101").putExtra("type", "面授课程");
        try (ActivityController<KeChengDetailsActivity> c = Robolectric.buildActivity(KeChengDetailsActivity.class, intent).setup()) {
            KeChengDetailsActivity activity = c.get();
            View root = root(activity);
            settle();
            assertEquals("教师资格面授班", text(root, R.id.tv_name));
            assertEquals("限售200人", text(root, R.id.tv_num1));
            assertEquals("剩余74个名额", text(root, R.id.tv_peoplenum));
            assertEquals("￥1980", text(root, R.id.tv_money));
            assertEquals("课程覆盖综合素质与教育知识与能力两科，讲练结合，考前集中模考。", text(tab(activity, FragmentKeChengJieShao.class), R.id.tv_jieshao));

            click(root, R.id.rb_tow);
            settle();
            RecyclerView lessons = tab(activity, FragmentKeChengBiao.class).findViewById(R.id.recyclerView);
            assertEquals("2.教育知识与能力 精讲", rowText(lessons, 1, R.id.tv_title));

            click(root, R.id.rb_three);
            settle();
            RecyclerView teachers = tab(activity, FragmentLaoShiJieShao.class).findViewById(R.id.recyclerView);
            assertEquals(2, teachers.getAdapter().getItemCount());
            assertEquals("王老师", rowText(teachers, 0, R.id.tv_name));

            // collect2 is shown while the course is not in course_collect and collect1 once it is,
            // as the collected checks below confirm.
            assertEquals(R.mipmap.collect2, icon(activity.tv_right1));
            click(root, R.id.tv_right1);
            settle();
            assertEquals(R.mipmap.collect1, icon(activity.tv_right1));
            assertEquals(true, collected("101"));

            click(root, R.id.tv_right1);
            settle();
            assertEquals(R.mipmap.collect2, icon(activity.tv_right1));
            assertEquals(false, collected("101"));

            click(root, R.id.bt_qianzi);
            Intent enrol = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChooseBanJiActivity.class.getName(), enrol.getComponent().getClassName());
            assertEquals("101", enrol.getStringExtra("kechengID"));
            assertEquals("面授课程", enrol.getStringExtra("type"));

            // A refused collect leaves the icon as it was.
            ApiServer.list("course").remove(0);
            click(root, R.id.tv_right1);
            settle();
            assertEquals(R.mipmap.collect2, icon(activity.tv_right1));
        }
    }

    @Test
    public void timetableTabListsItsLessonsOnceWhenItsViewIsMadeAgain() throws Exception {
        // A bare FragmentActivity host lets the timetable fragment be tested without the details
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentKeChengBiao lessons = new FragmentKeChengBiao();
        lessons.init("101");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lessons).commitNow();
        settle();
        // Detaching and re-attaching destroys and rebuilds the fragment's view but keeps the
        // fragment; with two lessons the count must stay 2, not 4 from appending the rows again.
        host.getSupportFragmentManager().beginTransaction().detach(lessons).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(lessons).commitNow();
        settle();
        assertEquals(2, ((RecyclerView) lessons.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tapsBeforeTheDetailsAreInDoNothing() throws Exception {
        // With the server down, no details ever arrive, so every tap below must do nothing.
        ApiServer.down = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("id", "101").putExtra("type", "面授课程");
        try (ActivityController<KeChengDetailsActivity> c = Robolectric.buildActivity(KeChengDetailsActivity.class, intent).setup()) {
            View root = root(c.get());
            settle();
            click(root, R.id.bt_qianzi);
            click(root, R.id.tv_right1);
            click(root, R.id.rb_tow);
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            // The collect icon keeps its initial not-collected resource.
            assertEquals(R.mipmap.collect2, icon(c.get().tv_right1));
        }
    }

    @Test
    public void detailsThatLandAfterTheScreenWasLeftShowOnReturn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengDetailsActivity.class).putExtra("id", "101").putExtra("type", "面授课程");
        try (ActivityController<KeChengDetailsActivity> c = Robolectric.buildActivity(KeChengDetailsActivity.class, intent)) {
            // The stand-in answers under its lock: held, the reply waits until the user has left the screen.
            synchronized (ApiServer.class) {
                // Inside the lock the activity is created, resumed, paused and stopped, and the
                // server can answer only after the block exits, so the reply lands while the
                // screen is stopped.
                c.setup().pause().stop();
            }
            settle();
            // Bringing the screen back must show the details that arrived while it was stopped, in
            // both the header and the introduction tab.
            c.restart().start().resume();
            settle();
            assertEquals("教师资格面授班", text(root(c.get()), R.id.tv_name));
            assertEquals("课程覆盖综合素质与教育知识与能力两科，讲练结合，考前集中模考。", text(tab(c.get(), FragmentKeChengJieShao.class), R.id.tv_jieshao));
        }
    }
}
