/*
 * Tests KeChengXuexiActivity, the study screen, opened as for course 101 at school 401. Each page
 * of its ViewPager (timetable, handouts, homework) is found by fragment class after
 * setCurrentItem. Timetable rows open the replay in HuiKanActivity, open TXLiveAudienceActivity
 * for a live lesson, or show a toast for a lesson not yet started. A handout downloads into the
 * public Downloads directory. Homework goes through UpLoadZuoYeActivity, whose result code 111
 * refreshes the list. Further tests cover a missing play address, a failed refresh, a reply after
 * the page is removed, and recreation between starting an upload and getting its result.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.row;
import static com.example.zhongxdsproject.TestSupport.shown;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.KeChengDetailsActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.HuiKanActivity;
import com.example.zhongxdsproject.activity.UpLoadZuoYeActivity;
import com.example.zhongxdsproject.activity.fragment.JiangYiFragment;
import com.example.zhongxdsproject.activity.fragment.KeChengBiaoFragment;
import com.example.zhongxdsproject.activity.fragment.ZuoYeFragment;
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

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Job 2: course study, its timetable, handouts and homework. */
@RunWith(RobolectricTestRunner.class)
public class KeChengXuexiActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /** The study screen as MyKeChengActivity opens it for a course of the seed. */
    static KeChengXuexiActivity open(String courseId, String schoolId) {
        // course_info_id and type are fixed at "302" and "1"; only the course and school ids vary.
        return Robolectric.buildActivity(KeChengXuexiActivity.class, new Intent()
                .putExtra("course_info_id", "302").putExtra("course_id", courseId)
                .putExtra("type", "1").putExtra("course_school_id", schoolId)).setup().get();
    }

    /** The list of the page, once it shows this many rows. */
    static RecyclerView page(KeChengXuexiActivity activity, int index, Class<? extends Fragment> type, int count) throws Exception {
        ((ViewPager) root(activity).findViewById(R.id.viewpager)).setCurrentItem(index);
        Fragment page = null;
        // Idling lets the ViewPager create the page's fragment; if more than one fragment matches,
        // the loop keeps the last.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) page = f;
        }
        return MyKeChengActivityTest.rows(page.getView(), count);
    }

    @Test
    public void timetableOpensTheLiveLessonAndTheReplay() throws Exception {
        KeChengXuexiActivity activity = open("101", "401");
        RecyclerView list = page(activity, 0, KeChengBiaoFragment.class, 3);
        assertEquals("第1讲 教育法律法规", text(row(list, 0), R.id.title));
        // The first lesson reports full progress, and the second row's progress text is empty.
        assertEquals("已学100%", text(row(list, 0), R.id.jindu));
        assertEquals("", text(row(list, 1), R.id.jindu));

        assertEquals("回看", text(row(list, 0), R.id.btn));
        click(row(list, 0), R.id.btn);
        // Popping the start here leaves later assertions to see only the starts that come after
        // it.
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuiKanActivity.class.getName(), replay.getComponent().getClassName());
        HuiKanActivity player = Robolectric.buildActivity(HuiKanActivity.class, replay).setup().get();
        assertEquals("回看", text(root(player), R.id.tv_title));
        // The player must be playing the server's vod/301.mp4 file, built on the server start
        // address.
        assertEquals("播放中 " + ApiServer.start() + "vod/301.mp4", shown(root(player).findViewById(R.id.video_view)));

        assertEquals("直播中", text(row(list, 1), R.id.btn));
        click(row(list, 1), R.id.btn);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(TXLiveAudienceActivity.class.getName(), live.getComponent().getClassName());
        // The live screen receives its stream address in the url extra.
        assertEquals("rtmp://live.example/live/401", live.getStringExtra("url"));

        assertEquals("未开课", text(row(list, 2), R.id.btn));
        click(row(list, 2), R.id.btn);
        // A lesson that has not started shows only a toast, which the following assertNull
        // confirms.
        assertEquals("未开课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aHandoutDownloadsToTheDevice() throws Exception {
        KeChengXuexiActivity activity = open("101", "401");
        RecyclerView list = page(activity, 1, JiangYiFragment.class, 1);
        final View row = row(list, 0);
        assertEquals("第1讲讲义", text(row, R.id.title));
        click(row, R.id.download);
        // The download completes asynchronously, so the test waits for the completion toast.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下载完成".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The handout lands in public Downloads as handout-101-1.png and must not be empty.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "handout-101-1.png");
        assertTrue(file.length() > 0);
        // Once downloaded, the row hides its download button and shows delete in its place.
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void homeworkUploadsAPickedImageAndShowsAsSent() throws Exception {
        KeChengXuexiActivity activity = open("101", "401");
        RecyclerView list = page(activity, 2, ZuoYeFragment.class, 2);
        assertEquals("待上传", text(row(list, 0), R.id.download));
        assertEquals("已完成", text(row(list, 1), R.id.download));
        row(list, 0).performClick();
        // The upload screen is started for a result, and that result is what lets the homework
        // page refresh later.
        Intent upload = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UpLoadZuoYeActivity.class.getName(), upload.getComponent().getClassName());

        final UpLoadZuoYeActivity screen = Robolectric.buildActivity(UpLoadZuoYeActivity.class, upload).setup().get();
        pick(screen);
        // Resetting stops an earlier toast from being read as the upload's result.
        ShadowToast.reset();
        click(root(screen), R.id.tv_save);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The upload screen finishes with result code 111, the code that is fed back to the study
        // screen below.
        assertEquals(111, shadowOf(screen).getResultCode());
        JsonObject task = ApiServer.list("task").get(0).getAsJsonObject();
        // On the server the first task now has is_do "2" and an img served from the file/ path.
        assertEquals("2", task.get("is_do").getAsString());
        assertTrue(task.get("img").getAsString().startsWith(ApiServer.start() + "file/"));

        // Delivering code 111 to the study screen makes the first row show the pending-review
        // state.
        shadowOf(activity).receiveResult(upload, 111, null);
        assertEquals("待批改", text(row(list, 0), R.id.download));
    }

    @Test
    public void startWaitsForThePlayAddress() throws Exception {
        // With the server down, the play address never arrives.
        ApiServer.down = true;
        KeChengXuexiActivity activity = open("101", "401");
        settle();
        click(root(activity), R.id.tv_kaishi_xuexi);
        // Tapping start before the play address exists must not start any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeworkPageOutlivesAFailedRefreshAndItsOwnView() throws Exception {
        KeChengXuexiActivity activity = open("101", "401");
        RecyclerView list = page(activity, 2, ZuoYeFragment.class, 2);
        View old = row(list, 0);
        Fragment homework = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZuoYeFragment) homework = f;
        }
        RefreshLayout refresh = homework.getView().findViewById(R.id.refreshLayout);
        ApiServer.down = true;
        // This refresh fails, and afterwards the old first row must no longer open anything.
        refresh.autoRefresh();
        settle();
        old.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ApiServer.down = false;
        // This refresh succeeds, but the fragment is removed before settle delivers its reply; the
        // test passes only if that late reply does not throw.
        refresh.autoRefresh();
        // The reply lands once the page's view is gone.
        activity.getSupportFragmentManager().beginTransaction().remove(homework).commitNow();
        settle();
    }

    @Test
    public void studyComesBackWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<KeChengXuexiActivity> c = Robolectric.buildActivity(KeChengXuexiActivity.class, new Intent()
                .putExtra("course_info_id", "302").putExtra("course_id", "101")
                .putExtra("type", "1").putExtra("course_school_id", "401")).setup();
        // Taps the first row on the homework page, which starts the upload screen for a result.
        page(c.get(), 2, ZuoYeFragment.class, 2).getChildAt(0).performClick();
        // The request code is kept so the result can be delivered to the recreated instance.
        int upload = shadowOf(c.get()).getNextStartedActivityForResult().requestCode;
        // The upload screen sends the homework; the study screen is recreated before its result comes back.
        ApiServer.list("task").get(0).getAsJsonObject().addProperty("is_do", "2");
        c.recreate();
        // The result goes to the new instance, whose homework page must read the server again and
        // show the pending-review state.
        shadowOf(c.get()).callOnActivityResult(upload, 111, null);
        assertEquals("待批改", text(row(page(c.get(), 2, ZuoYeFragment.class, 2), 0), R.id.download));
    }

    /** Taps the image and answers the picker with a file, as the gallery does. */
    public static void pick(Activity screen) throws Exception {
        // Idling before the tap lets the screen finish setting up so the image view responds.
        shadowOf(Looper.getMainLooper()).idle();
        click(root(screen), R.id.iv);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The temp file holds only the four bytes that begin a PNG signature, which is enough for
        // the picker result to point at an image file.
        File image = File.createTempFile("task", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's buttons take taps again once idle
    }
}
