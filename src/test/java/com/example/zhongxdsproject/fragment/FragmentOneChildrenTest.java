/*
 * Tests the first page of MainActivity's home tab with the student signed in. setUp builds
 * MainActivity and waits until that page exists, its module list has six rows and its title tag is
 * filled; tearDown closes the controller. page reaches the page through the fragment tagged
 * protect, rows counts the module list, and next takes what MainActivity started last.
 * assertPractice checks a practice screen's intent and the tag stored in Hawk. The tests cover the
 * index texts and banner, each shortcut, module progress, load-more and its retry, the settings
 * dialog, the help pop-up, and leaving during a reload.
 */
package com.example.zhongxdsproject.fragment;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.fragment.FragmentOneTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.FanKuiActivity;
import com.example.zhongxdsproject.activity.GuFenActivity;
import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.ui.AnswerRecordActivity;
import com.example.zhongxdsproject.ui.HomepageCollectionActivity;
import com.example.zhongxdsproject.ui.MainActivity;
import com.example.zhongxdsproject.ui.MockExaminationActivity;
import com.example.zhongxdsproject.ui.QuestionActivity;
import com.example.zhongxdsproject.ui.TureYearActivity;
import com.example.zhongxdsproject.ui.WrongBookActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Jobs 2 to 6 of the home tab: the category dashboard, its shortcuts, module practice, settings and help. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOneChildrenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by setUp's wait and read by every test, which therefore need not wait for the page
     * again.
     */
    private View page;

    /** The first page of the home tab, or null while it is not built. */
    static View page(MainActivity main) {
        // Gives null only while the pager has no adapter, which setUp polls for; a missing
        // fragment or view throws.
        Fragment one = main.getSupportFragmentManager().findFragmentByTag("protect");
        ViewPager pager = one.getView().findViewById(R.id.viewpager);
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    static int rows(View page) {
        // Counts adapter items, not laid-out children, so rows off screen are included.
        return ((RecyclerView) page.findViewById(R.id.treerecyclerView)).getAdapter().getItemCount();
    }

    /** The practice screen is opened with this tag in Hawk and these extras. */
    public static void assertPractice(Intent intent, String tag, String isUse, String catId, String categoryId, String ltemId) {
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        // The tag is checked in Hawk while the other values are intent extras; an expected empty
        // string means the extra was put as empty, and an absent extra would fail.
        assertEquals(tag, Hawk.get("questiontag"));
        assertEquals(isUse, intent.getStringExtra("is_use"));
        assertEquals(catId, intent.getStringExtra("cat_id"));
        assertEquals(categoryId, intent.getStringExtra("category_id"));
        assertEquals(ltemId, intent.getStringExtra("ltem_id"));
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The page, six module rows and a non-empty title tag are awaited together before any test
        // runs.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                page = page(main);
                return page != null && rows(page) == 6 && !text(page, R.id.tv_titag).isEmpty();
            }
        });
    }

    @After
    public void tearDown() {
        // Closing destroys MainActivity between tests.
        controller.close();
    }

    private Intent next() {
        // Each call takes the next started intent off the queue, so intents are read in launch
        // order.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void dashboardShowsIndexAndBannerOpensItsUrl() throws Exception {
        assertEquals("教师资格考试报名通知", text(page, R.id.tv_gonggao));
        assertEquals("今晚8点 综合素质直播课", text(page, R.id.tv_zhibo));
        assertEquals("模块练习—10", text(page, R.id.tv_titag));
        // The index reply stored count id 85, which the title tag shows as 10.
        assertEquals("85", Hawk.get("numBeanID"));
        assertTrue(MyApplication.isZuoTi);
        RecyclerView shortcuts = page.findViewById(R.id.recyclerView);
        // Eight shortcuts are shown.
        assertEquals(8, shortcuts.getAdapter().getItemCount());

        // The banner's first child is its ViewPager, holding two slides.
        final ViewPager banner = (ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Waits until the first slide's image is set before tapping it.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null;
            }
        });
        banner.getChildAt(0).performClick();
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.example.com/news/1", open.getDataString());
    }

    @Test
    public void shortcutRowOpensEachScreen() throws Exception {
        RecyclerView shortcuts = page.findViewById(R.id.recyclerView);
        // Seed order: 54 quick practice, 56, 57, 58, 78, 79, 80, then 81 with its own url.
        Class<?>[] screens = {QuestionActivity.class, TureYearActivity.class, MockExaminationActivity.class, WrongBookActivity.class,
                HomepageCollectionActivity.class, AnswerRecordActivity.class, GuFenActivity.class};
        // Taps the first seven shortcuts in turn; each must start its own screen, and only quick
        // practice has its extras checked: tag 快速练习, is_use 2, cat_id 3, empty category and item
        // ids.
        for (int i = 0; i < screens.length; i++) {
            tap(shortcuts, i);
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 0) {
                assertPractice(intent, "快速练习", "2", "3", "", "");
            }
        }
        // The eighth shortcut opens its own link with ACTION_VIEW instead of a screen.
        tap(shortcuts, 7);
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/exam", link.getDataString());
    }

    @Test
    public void moduleRowsShowProgressAndOpenPractice() throws Exception {
        RecyclerView modules = page.findViewById(R.id.treerecyclerView);
        // Tapping the first module starts its practice; the row's texts are then read from its
        // view holder.
        tap(modules, 0);
        View row = modules.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("职业理念", text(row, R.id.tv_desc));
        // Of its 5 questions the user has answered 3, each right at the last try.
        assertEquals("100%", text(row, R.id.tv_zhengquelv));
        // Shows answered over total; this row shows its redo marker, the second row hides it.
        assertEquals("3/5", text(row, R.id.tv_num));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_agein).getVisibility());
        assertEquals(View.GONE, modules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_agein).getVisibility());

        // Module practice is opened with is_use 1, cat_id 4 and category_id 11.
        assertPractice(next(), "模块练习", "1", "4", "11", "");
    }

    @Test
    public void anEmptyNextPageEndsLoadMore() throws Exception {
        // Six rows keep load-more on; page 2 has none, which turns it off.
        RefreshLayout refresh = (RefreshLayout) page.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts the load of page 2.
        assertTrue(refresh.autoLoadMore());
        // Child 2 of the refresh layout is the footer; it goes GONE once the empty page turns
        // load-more off.
        final View footer = ((android.view.ViewGroup) refresh).getChildAt(2);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return footer.getVisibility() == View.GONE;
            }
        });
        // With load-more off no further load starts, and the six rows are unchanged.
        assertFalse(refresh.autoLoadMore());
        assertEquals(6, rows(page));
    }

    @Test
    public void settingsSaveCountAndMode() throws Exception {
        click(page, R.id.im_set);
        Dialog settings = TestSupport.dialogWith(R.id.tv_qkcz);
        // Choosing count position 2 stores id 86 and relabels the tag to 20 before OK is pressed.
        tap((RecyclerView) settings.findViewById(R.id.shuliang_recyclerView), 2);
        assertEquals("86", Hawk.get("numBeanID"));
        assertEquals("模块练习—20", text(page, R.id.tv_titag));
        tap((RecyclerView) settings.findViewById(R.id.moshi_recyclerView), 1);
        // OK sends the chosen count and mode to the server.
        settings.findViewById(R.id.ok).performClick();
        final JsonObject user = ApiServer.user("13800000001");
        // Waits until the mode choice turns isZuoTi false before reading the user's stored num and
        // mode.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !MyApplication.isZuoTi;
            }
        });
        assertEquals("86", user.get("num").getAsString());
        assertEquals("89", user.get("mode").getAsString());
        // A successful save also closes the dialog.
        assertFalse(settings.isShowing());
    }

    @Test
    public void helpPopUpOpensFeedbackAndDials() throws Exception {
        View pop = page.findViewById(R.id.ln_pop);
        // The help icon toggles the pop-up: shown here, set INVISIBLE rather than GONE on the
        // second tap.
        click(page, R.id.im_talk);
        assertEquals(View.VISIBLE, pop.getVisibility());

        click(page, R.id.im_pop_0);
        assertEquals(FanKuiActivity.class.getName(), next().getComponent().getClassName());

        click(page, R.id.im_pop_2);
        // The dial item opens a confirm dialog, and its OK starts ACTION_DIAL with the service
        // number.
        Dialog dial = TestSupport.dialogWith(R.id.dialog_ok);
        assertEquals("拨号咨询", text(dial.getWindow().getDecorView(), R.id.dialog_title));
        dial.findViewById(R.id.dialog_ok).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:10000000000", call.getDataString());

        click(page, R.id.im_pop_3);
        // The online-help item uses the same dialog layout with its own title.
        assertEquals("在线答疑", text(TestSupport.dialogWith(R.id.dialog_ok).getWindow().getDecorView(), R.id.dialog_title));

        click(page, R.id.im_talk);
        assertEquals(View.INVISIBLE, pop.getVisibility());
    }

    /** Loads more, the network down or up, until the loading dialog is gone. */
    private static void load(RefreshLayout refresh, boolean down) throws Exception {
        // Sets the network flag for one load-more, takes the loading dialog that load shows, and
        // idles until it closes. It then clears the flag so later calls succeed.
        ApiServer.down = down;
        assertTrue(refresh.autoLoadMore());
        // The latest dialog right after autoLoadMore is that load's loading dialog.
        final Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        ApiServer.down = false;
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        // 21 modules: the next page holds one.
        JsonArray stored = ApiServer.list("modular");
        // Fifteen copies of the first module make 21 stored.
        for (int i = 0; i < 15; i++) {
            stored.add(stored.get(0).deepCopy());
        }
        RefreshLayout refresh = (RefreshLayout) page.findViewById(R.id.refreshLayout);
        // The failed load adds nothing, and the retry asks for the same page again and adds its
        // one module, so the rows go from 6 to 7.
        load(refresh, true);
        load(refresh, false);
        assertEquals(7, rows(page));
    }

    @Test
    public void leavingWhileThePageReloadsIsNoCrash() throws Exception {
        // The stand-in answers under its lock: the replies come once the user has left.
        synchronized (ApiServer.class) {
            ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
            // The refresh starts and the activity is paused, stopped and destroyed while
            // ApiServer's lock is held, so any reply is handled only after the screen is gone.
            controller.pause().stop().destroy();
        }
        // Runs FragmentOneTest's landed after the lock is released.
        FragmentOneTest.landed();
    }

    @Test
    public void settingsOpenAndSaveBeforeAnyIndexReply() throws Exception {
        // As on a first start whose index request failed: no count or mode is stored yet.
        Hawk.delete("numBeanID");
        Hawk.delete("modeBeanID");
        click(page, R.id.im_set);
        final Dialog settings = TestSupport.dialogWith(R.id.tv_qkcz);
        // OK with no stored count or mode must still save and close the dialog, and leaves isZuoTi
        // true.
        settings.findViewById(R.id.ok).performClick();
        idleUntil(() -> !settings.isShowing());
        assertTrue(MyApplication.isZuoTi);
    }
}
