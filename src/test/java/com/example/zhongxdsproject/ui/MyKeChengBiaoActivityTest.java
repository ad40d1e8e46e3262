/*
 * Builds screens with only the server started and no sign-in. The timetable list must hold ten
 * rows, grow to twenty on load-more, drop back to ten on refresh and grow to twenty again. Each
 * count is read straight after its call. The live, chat and course-opening screens only need to
 * build, and the live screen must show nothing in its video view.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.shown;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.LookZhiBoActivity;
import com.example.zhongxdsproject.activity.OpenChatActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the screens that show what their code sets up. */
@RunWith(RobolectricTestRunner.class)
public class MyKeChengBiaoActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void timetableAndTheOtherSetUpScreens() {
        View root = root(Robolectric.buildActivity(MyKeChengBiaoActivity.class).setup().get());
        assertEquals("课程表", text(root, R.id.tv_title));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        RefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        assertEquals(20, list.getAdapter().getItemCount());
        // Refresh replaces the rows rather than adding to them, so the second load-more reaches
        // twenty again and not thirty.
        refresh.autoRefresh();
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        assertEquals(20, list.getAdapter().getItemCount());

        // The player is set on the view and nothing plays.
        assertEquals("", shown(root(Robolectric.buildActivity(LookZhiBoActivity.class).setup().get()).findViewById(R.id.video_view)));
        // Only the content root is checked for these two screens; building them through setup
        // without an error is the test.
        assertNotNull(Robolectric.buildActivity(OpenChatActivity.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(KaiKeDetailsActivity.class).setup().get().findViewById(android.R.id.content));
    }
}
