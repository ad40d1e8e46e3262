/*
 * Checks the mock-exam report list under Robolectric, with a student set up before each test. The
 * list must show one report row with its title and time. Tapping that row must start the detail
 * screen with "2" as the "baogaoid" extra. The detail screen is then built from that same started
 * intent, so its half of the test depends on the extra being passed on. A second test hands the
 * list screen to the paging helper shared by the list screens in this package.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rowText;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rows;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.tapRow;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the mock exams' reports and a report's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MoKaoBaoGaoActivityTest {

    @Before
    public void setUp() throws Exception {
        student();
    }

    @Test
    public void reportsListTheMockExamsAndOpenTheirDetail() throws Exception {
        MoKaoBaoGaoActivity activity = Robolectric.buildActivity(MoKaoBaoGaoActivity.class).setup().get();
        assertEquals("模考报告", text(root(activity), R.id.tv_title));
        // Every row read below is of row 0, the one row the helper is asked for.
        RecyclerView list = rows(activity, R.id.recyclerView, 1);
        assertEquals("教师招聘模拟考试", rowText(list, 0, R.id.tv_title));
        assertEquals("模考时间:2024-06-10 11:00", rowText(list, 0, R.id.tv_time));
        tapRow(list, 0);
        // The detail activity is built from this intent rather than from a new one, so the report
        // id the list put in it is what the detail screen receives.
        Intent detail = next(activity);
        assertEquals("2", detail.getStringExtra("baogaoid"));

        View root = root(Robolectric.buildActivity(MoKaoBaoGaoDetailsActivity.class, detail).setup().get());
        assertEquals("报告详情", text(root, R.id.tv_title));
        assertEquals("保存", text(root, R.id.tv_right1));
        assertEquals("分享", text(root, R.id.tv_right2));
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        // The last argument, 1, matches the single row the first test reads on this screen.
        ListSupport.noRowToTap(MoKaoBaoGaoActivity.class, "record", 1, 1);
    }
}
