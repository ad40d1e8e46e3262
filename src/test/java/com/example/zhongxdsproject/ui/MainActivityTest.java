/*
 * Checks MainActivity's tab shell after TestSupport.signIn has run before each test. Tab fragments
 * are looked up by the tags protect, lesson and mine. shown() returns a fragment only when it
 * exists and is not hidden, so waits on it end once a tab switch has committed. One test checks
 * that switching hides fragments rather than removing them, and that the first tab returns the
 * same instance. The other checks that one back press only toasts, while a second closes the
 * screen.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.fragment.FragmentOne;
import com.example.zhongxdsproject.fragment.FragmentThree;
import com.example.zhongxdsproject.fragment.FragmentTwoNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 7: the main shell's three tabs and the double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    /**
     * Returns null both for a missing fragment and for a hidden one, so callers cannot tell the
     * two apart.
     */
    static Fragment shown(MainActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && !f.isHidden() ? f : null;
    }

    @Test
    public void tabsSwitchAndReuseTheirFragments() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            final MainActivity activity = c.get();
            final Fragment one = shown(activity, "protect");
            assertTrue(one instanceof FragmentOne);

            click(root(activity), R.id.rb_tow);
            TestSupport.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(activity, "lesson") instanceof FragmentTwoNew;
                }
            });
            // The previous tab's fragment is hidden, not removed, once the new one is shown.
            assertTrue(one.isHidden());

            click(root(activity), R.id.rb_three);
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(activity, "mine") instanceof FragmentThree;
                }
            });
            Fragment three = shown(activity, "mine");

            click(root(activity), R.id.rb_one);
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(activity, "protect") != null;
                }
            });
            // The same instance as at start, and after three switches the manager still holds
            // three fragments, so none was created twice.
            assertSame(one, shown(activity, "protect"));
            assertTrue(three.isHidden());
            assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        }
    }

    @Test
    public void secondBackWithinTheIntervalCloses() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = c.get();
            // Both presses are sent back to back, so the second one falls inside whatever interval
            // MainActivity allows.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
        }
    }
}
