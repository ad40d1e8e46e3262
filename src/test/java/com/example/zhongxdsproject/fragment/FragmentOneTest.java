/*
 * Robolectric tests drive MainActivity's home tab against the local ApiServer, checking that the
 * tab strip shows one title per category in the signed-in user's "cat" record and that the
 * category picker dialog saves a new choice and rebuilds the pages. Helpers read the strip's
 * titles, lay out a RecyclerView so a row exists to tap, and poll with idleUntil until the
 * expected titles appear or until every OkHttp call has ended and the main looper is idle. Some
 * tests rewrite the user record before the activity is built, because the activity reads it at
 * setup. Others hold the ApiServer class lock so that replies can only arrive after the activity
 * is destroyed.
 */
package com.example.zhongxdsproject.fragment;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.ui.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Jobs 1 and 2 of the home tab: one page per chosen category, and the category picker. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOneTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every activity built afterwards finds user 13800000001 signed
        // in.
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /** The tab titles the strip shows. */
    static List<String> tabs(View root) {
        // The titles come from child 0 of the viewpagertab view, and each of its children is cast
        // to TextView, so a tab view of another kind makes this throw ClassCastException.
        ViewGroup strip = (ViewGroup) ((ViewGroup) root.findViewById(R.id.viewpagertab)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Polls until the strip's titles equal the given list, in the same count and order, so an
     * extra or reordered tab keeps it waiting.
     */
    static void waitForTabs(final View root, final String... titles) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs(root).equals(Arrays.asList(titles));
            }
        });
    }

    /** Taps the row at this position of a list, laying the list out first. */
    public static void tap(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out; an exact 2000
        // by 2000 size makes room for the rows these tests tap. A position that does not fit gets
        // a null holder, and the call below then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void onePagePerChosenCategory() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The default record yields two tabs. one_child_id is read only after waitForTabs
            // returns, because the load has to finish before the value is stored.
            waitForTabs(root(c.get()), "综合素质", "教育知识与能力");
            assertEquals("3", Hawk.get("one_child_id"));
        }
    }

    @Test
    public void pickerSavesTheChoiceAndTheTabsFollow() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = root(c.get());
            waitForTabs(root, "综合素质", "教育知识与能力");
            // The image opens the picker dialog, which is found by its ok button. Row 1 of the
            // category list is tapped, then subject rows 0 and 1, so two subjects are chosen.
            click(root, R.id.im_leixing);
            Dialog picker = TestSupport.dialogWith(R.id.ok);
            tap((RecyclerView) picker.findViewById(R.id.leixing_recyclerView), 1);
            RecyclerView children = picker.findViewById(R.id.kemu_recyclerView);
            tap(children, 0);
            tap(children, 1);
            picker.findViewById(R.id.ok).performClick();
            waitForTabs(root, "教育综合", "公共基础");
            // The saved ids are joined with a comma after each one, so two picks give "6,7,".
            assertEquals("6,7,", ApiServer.user("13800000001").get("cat").getAsString());
            // The new first page lists its category's modules.
            final MainActivity main = c.get();
            // The first page is polled until it shows exactly one module row for the new category.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    View page = FragmentOneChildrenTest.page(main);
                    return page != null && FragmentOneChildrenTest.rows(page) == 1;
                }
            });
            // One strip: a second one left under the new would take its taps.
            assertEquals(1, ((ViewGroup) root.findViewById(R.id.tab)).getChildCount());
        }
    }

    @Test
    public void aRefusedReloadLeavesTheOldPagesSwipeable() throws Exception {
        // The record is set before the activity is built, so the strip starts with three tabs.
        ApiServer.user("13800000001").addProperty("cat", "3,4,5,");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = root(c.get());
            waitForTabs(root, "综合素质", "教育知识与能力", "学科知识");
            click(root, R.id.im_leixing);
            final Dialog picker = TestSupport.dialogWith(R.id.ok);
            // Choosing the category again unticks its subjects: none is saved, user_cat is refused, the picker opens again.
            tap((RecyclerView) picker.findViewById(R.id.leixing_recyclerView), 0);
            picker.findViewById(R.id.ok).performClick();
            // Waits for a showing dialog with an ok button that is not the first picker object,
            // which means the picker has opened again.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Dialog d = ShadowDialog.getLatestDialog();
                    return d != picker && d.isShowing() && d.findViewById(R.id.ok) != null;
                }
            });
            // The refused save leaves the server's cat as an empty string.
            assertEquals("", ApiServer.user("13800000001").get("cat").getAsString());
            // After the reopened picker is dismissed, page 2 must still be selectable, which shows
            // that the three old pages remain in the pager.
            ShadowDialog.getLatestDialog().onBackPressed();
            ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, ((ViewPager) root.findViewById(R.id.viewpager)).getCurrentItem());
            // The new page's replies land while the screen is up.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return OkHttpClientUtils.getInstance().dispatcher().runningCallsCount() == 0;
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void noCategoriesYetOpensThePicker() throws Exception {
        ApiServer.user("13800000001").addProperty("cat", "");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            Dialog picker = TestSupport.dialogWith(R.id.ok);
            assertEquals(2, ((RecyclerView) picker.findViewById(R.id.leixing_recyclerView)).getAdapter().getItemCount());
            assertEquals(3, ((RecyclerView) picker.findViewById(R.id.kemu_recyclerView)).getAdapter().getItemCount());
            assertEquals(0, tabs(root(c.get())).size());
        }
    }

    /** Lets every reply in flight land. */
    static void landed() throws Exception {
        // Waiting on both the dispatcher and the main looper means work posted after a call ends
        // is also run before the test goes on.
        idleUntil(() -> OkHttpClientUtils.getInstance().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void leavingBeforeTheCategoriesComeIsNoCrash() throws Exception {
        // With categories their pages would be built; without, the picker would open.
        for (String cat : new String[]{"3,4,", ""}) {
            ApiServer.user("13800000001").addProperty("cat", cat);
            // The stand-in answers under its lock: the reply comes once the user has left.
            synchronized (ApiServer.class) {
                // Holding the lock through setup, pause, stop and destroy keeps every reply from
                // arriving until the activity is gone.
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            }
            landed();
        }
        // Leaving while the picker's choice is being saved.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(root(c.get()), R.id.im_leixing);
        Dialog picker = TestSupport.dialogWith(R.id.ok);
        synchronized (ApiServer.class) {
            picker.findViewById(R.id.ok).performClick();
            c.pause().stop().destroy();
        }
        landed();
    }

    @Test
    public void aPageBuiltAgainListsItsModulesFromTheFirstPage() throws Exception {
        // Three categories are seeded, and the first page then shows six module rows.
        ApiServer.user("13800000001").addProperty("cat", "3,4,5,");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            final MainActivity main = c.get();
            idleUntil(() -> FragmentOneChildrenTest.page(main) != null && FragmentOneChildrenTest.rows(FragmentOneChildrenTest.page(main)) == 6);
            // The next page is empty: load-more ends there.
            assertTrue(((RefreshLayout) FragmentOneChildrenTest.page(main).findViewById(R.id.refreshLayout)).autoLoadMore());
            // The latest dialog is taken to be the load-more's loading dialog. The test waits for
            // it to close before switching pages, so no reply is pending during the switch.
            final Dialog loading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !loading.isShowing());
            // Two tabs away the first page's view goes; back on it, it is built again.
            ViewPager pager = root(main).findViewById(R.id.viewpager);
            // Passing false skips the scroll animation, so the switch is complete once the looper
            // idles.
            pager.setCurrentItem(2, false);
            shadowOf(Looper.getMainLooper()).idle();
            pager.setCurrentItem(0, false);
            landed();
            // The rebuilt page must show the same six rows, not zero and not extra rows from a
            // second load.
            assertEquals(6, FragmentOneChildrenTest.rows(FragmentOneChildrenTest.page(main)));
        }
    }
}
