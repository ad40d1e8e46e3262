/*
 * Tests the "mine" fragment of MainActivity, found by its fragment tag, for a student account and
 * a teacher account. mine() starts the server, signs in, builds MainActivity and taps the third
 * tab. It then waits until the invite code text is non-empty, the sign that the user record has
 * reached the view. Teacher-only rows are shown or hidden by role, which is also stored in Hawk
 * under isteacher. Row taps are checked only by the class of the next started intent. tearDown
 * closes whichever controller the test stored in main.
 */
package com.example.zhongxdsproject.fragment;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.PiJuanListActivity;
import com.example.zhongxdsproject.activity.PiYueShiJuanActivity;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.ui.InformationActivity;
import com.example.zhongxdsproject.ui.MainActivity;
import com.example.zhongxdsproject.ui.MessageActivity;
import com.example.zhongxdsproject.ui.MyCollectListActivity;
import com.example.zhongxdsproject.ui.MyDownLoadActivity;
import com.example.zhongxdsproject.ui.MyKeChengActivity;
import com.example.zhongxdsproject.ui.MyKeChengBiaoActivity;
import com.example.zhongxdsproject.ui.MyNoteActivity;
import com.example.zhongxdsproject.ui.MyOrderListActivity;
import com.example.zhongxdsproject.ui.MyPunchTheClockActivity;
import com.example.zhongxdsproject.ui.MyTaskListActivity;
import com.example.zhongxdsproject.ui.MyWalletActivity;
import com.example.zhongxdsproject.ui.MylogisticsActivity;
import com.example.zhongxdsproject.ui.ScanActivity;
import com.example.zhongxdsproject.ui.StartDaKaActivity;
import com.example.zhongxdsproject.ui.StartShangkeActivity;
import com.example.zhongxdsproject.ui.TingKeZhengDetailsActivity;
import com.example.zhongxdsproject.ui.WrongBookActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, job 1: the "mine" tab. Rows are checked by the screen they start, not by what that screen does. */
@RunWith(RobolectricTestRunner.class)
public class FragmentThreeTest {
    /**
     * These five rows are visible only to a teacher; both role tests check every entry.
     */
    static final int[] TEACHER_ROWS = {R.id.re_woyaoshangke, R.id.re_kqdk, R.id.rl_piyueshijuan, R.id.rl_zixun, R.id.rl_pijuan};
    /**
     * This field is set by mine() or directly by a test, and tearDown closes it.
     */
    ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.close();
    }

    FragmentThree tab() {
        // Returns null until the mine tab has been shown, so the waits below check for null first.
        return (FragmentThree) main.get().getSupportFragmentManager().findFragmentByTag("mine");
    }

    /** Signs in, opens the mine tab and waits for the user record. */
    View mine(String mobile, String password) throws Exception {
        TestSupport.server();
        TestSupport.signIn(mobile, password);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(root(main.get()), R.id.rb_three);
        // tab() and its view can be null until the tab tap is processed; the filled code text
        // marks that the profile reply has been applied.
        idleUntil(() -> tab() != null && tab().getView() != null && !text(tab().getView(), R.id.tv_code).isEmpty());
        return tab().getView();
    }

    @Test
    public void studentSeesTheRecordAndOnlyTheStudentRows() throws Exception {
        View v = mine("13800000001", "123456");
        assertEquals("张同学", text(v, R.id.tv_name));
        assertEquals("YQ1", text(v, R.id.tv_code));
        assertEquals("教师资格面授班", text(v, R.id.tv_kecheng_title));
        assertEquals("2024-06-01 09:00", text(v, R.id.tv_kecheng_time));
        assertEquals(View.VISIBLE, v.findViewById(R.id.re_kecheng_tag).getVisibility());
        for (int row : TEACHER_ROWS) {
            assertEquals(View.GONE, v.findViewById(row).getVisibility());
        }
        assertEquals(false, Hawk.get("isteacher"));
        // The avatar loads asynchronously, so the test polls until the image view holds a
        // drawable.
        idleUntil(() -> tab().im_head.getDrawable() != null);
    }

    @Test
    public void teacherSeesTheTeacherRowsAndCannotPunchIn() throws Exception {
        View v = mine("13800000002", "654321");
        assertEquals(View.GONE, v.findViewById(R.id.re_kecheng_tag).getVisibility());
        for (int row : TEACHER_ROWS) {
            assertEquals(View.VISIBLE, v.findViewById(row).getVisibility());
        }
        assertEquals(true, Hawk.get("isteacher"));
        // Toasts are reset, so the toast checked below can only come from this tap. A teacher
        // tapping punch-in gets a toast and no new screen.
        ShadowToast.reset();
        click(v, R.id.re_punchheclock);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void beforeAProfileLoadThePunchRowOpensPunching() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        // The server is marked down before the build, so the profile request fails. The test waits
        // for the loading dialog to close, and the punch row must then open the punch screen
        // without a role check blocking it.
        ApiServer.down = true;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(root(main.get()), R.id.rb_three);
        idleUntil(() -> tab() != null && tab().getView() != null && !tab().dialog.isShowing());
        click(tab().getView(), R.id.re_punchheclock);
        assertEquals(MyPunchTheClockActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyAfterTheScreenIsGoneIsDropped() throws Exception {
        View v = mine("13800000001", "123456");
        // The fragment is captured before destroy, because tab() looks it up through the
        // activity's fragment manager. The refresh's reply must still close the dialog after the
        // screen is gone.
        FragmentThree tab = tab();
        ((RefreshLayout) v.findViewById(R.id.refreshLayout)).autoRefresh();
        main.pause().stop().destroy();
        idleUntil(() -> !tab.dialog.isShowing());
    }

    @Test
    public void copyPutsTheInviteCodeOnTheClipboard() throws Exception {
        View v = mine("13800000001", "123456");
        ShadowToast.reset();
        click(v, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the code shown in tv_code, and a toast must confirm the copy.
        assertEquals("YQ1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eachRowStartsItsScreen() throws Exception {
        View v = mine("13800000001", "123456");
        // Each pair maps a view id to the activity class its tap must start. The student account
        // is used here, so the teacher rows are hidden but are still tapped.
        Object[][] rows = {{R.id.im_leixing, MessageActivity.class}, {R.id.re_information, InformationActivity.class},
                {R.id.re_mykecheng, MyKeChengActivity.class}, {R.id.re_mycollect, MyCollectListActivity.class},
                {R.id.re_myorderlist, MyOrderListActivity.class}, {R.id.re_download, MyDownLoadActivity.class},
                {R.id.re_wallet, MyWalletActivity.class}, {R.id.re_wuliu, MylogisticsActivity.class},
                {R.id.re_note, MyNoteActivity.class}, {R.id.re_cuotiben, WrongBookActivity.class},
                {R.id.re_task, MyTaskListActivity.class}, {R.id.re_punchheclock, MyPunchTheClockActivity.class},
                {R.id.re_tingkezheng, TingKeZhengDetailsActivity.class}, {R.id.re_woyaoshangke, StartShangkeActivity.class},
                {R.id.rl_piyueshijuan, PiYueShiJuanActivity.class}, {R.id.rl_pijuan, PiJuanListActivity.class},
                {R.id.im_scan, ScanActivity.class}, {R.id.re_kqdk, StartDaKaActivity.class},
                {R.id.re_mykechengbiao, MyKeChengBiaoActivity.class}};
        for (Object[] row : rows) {
            click(v, (Integer) row[0]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tap; each intent must also carry no extras.
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertNull(started.getExtras());
        }
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        final View v = mine("13800000001", "123456");
        // The server record changes after the first load, so only a real reload can show the new
        // name.
        ApiServer.user("13800000001").addProperty("user_name", "张三");
        ((RefreshLayout) v.findViewById(R.id.refreshLayout)).autoRefresh();
        idleUntil(() -> "张三".equals(text(v, R.id.tv_name)));
    }
}
