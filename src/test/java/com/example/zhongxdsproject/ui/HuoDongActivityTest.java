/*
 * Robolectric tests of HuoDongActivity against the ApiServer that setUp starts. The first test
 * takes the list found as index 2 under the root view. Tapping its first row opens GuFenActivity
 * and that row's image loads, while tapping the second row starts nothing. The second test hands
 * the failed load-more and failed reload cases to ListSupport.noRowToTap.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.fragment.FragmentOneTest.tap;
import static com.example.zhongxdsproject.ui.NoticeListActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.GuFenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Job 9 of the home tab: the activities; the one with id 15 opens the score estimate. */
@RunWith(RobolectricTestRunner.class)
public class HuoDongActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void activityImagesAndTheEstimate() throws Exception {
        try (ActivityController<HuoDongActivity> c = Robolectric.buildActivity(HuoDongActivity.class).setup()) {
            final RecyclerView list = list(TestSupport.root(c.get()), 2);
            tap(list, 0);
            // getNextStartedActivity removes the start it returns, so the assertNull below sees
            // only what the second tap started.
            assertEquals(GuFenActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            // The row image arrives asynchronously, so the test polls until the ImageView inside
            // row 0 has a drawable bound.
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_ima)).getDrawable() != null;
                }
            });
            tap(list, 1);
            // Null here means tapping the second row started no activity of any kind.
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        // The class and the arguments "activity", 1 and 2 are passed unchanged to the shared list
        // helper.
        ListSupport.noRowToTap(HuoDongActivity.class, "activity", 1, 2);
    }
}
