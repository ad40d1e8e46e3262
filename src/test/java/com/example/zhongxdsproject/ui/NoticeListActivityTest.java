/*
 * Checks the notice list, which needs no sign-in: its rows, what tapping one opens, and how failed
 * loads leave the list. The list helper waits until the adapter reports the wanted row count and
 * then hands back the RecyclerView.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.fragment.FragmentOneTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Job 7 of the home tab: the notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Waits until the screen's list holds this many rows. */
    public static RecyclerView list(View root, final int rows) throws Exception {
        final RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the adapter's count, not the laid-out children, so rows may still lack
                // view holders when this returns.
                return list.getAdapter().getItemCount() == rows;
            }
        });
        return list;
    }

    @Test
    public void noticeTapOpensItsContent() throws Exception {
        // try-with-resources closes the controller when the test ends or fails.
        try (ActivityController<NoticeListActivity> c = Robolectric.buildActivity(NoticeListActivity.class).setup()) {
            RecyclerView list = list(TestSupport.root(c.get()), 2);
            // Taps row 0 first; the row's texts are read afterwards and the started intent is
            // checked.
            tap(list, 0);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("教师资格考试报名通知", text(row, R.id.tv_title));
            assertEquals("时间:2024-05-20", text(row, R.id.tv_time));
            Intent intent = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // The notice opens in WebViewActivity with a fixed title extra and the notice's HTML
            // body as the content extra.
            assertEquals("公告详情", intent.getStringExtra("title"));
            assertEquals("<p>2024年下半年教师资格笔试报名将于9月开始，请按时报名。</p>", intent.getStringExtra("content"));
        }
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        ListSupport.noRowToTap(NoticeListActivity.class, "news", 0, 2);
    }
}
