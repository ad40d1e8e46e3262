/*
 * Drives AnswerRecordActivity under Robolectric against the data that student() prepares before
 * each test. One test reads the first row's title, time and status text and the second row's
 * status text. It then taps the second row and expects BaoGaoActivity to start with that record's
 * answer id. The paging-failure behaviour is handed to ListSupport.noRowToTap with this activity
 * class.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rowText;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rows;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.tapRow;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.BaoGaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the answer records, each opening its report. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each fresh activity build reads the same prepared records
        // that the row texts below depend on.
        student();
    }

    @Test
    public void recordsShowTheirStateAndOpenTheirReport() throws Exception {
        AnswerRecordActivity activity = Robolectric.buildActivity(AnswerRecordActivity.class).setup().get();
        // The 3 passed to rows is the row count the prepared records are expected to give before
        // any cell is read.
        RecyclerView list = rows(activity, R.id.recyclerView, 3);
        assertEquals("职业理念", rowText(list, 0, R.id.tv_title));
        assertEquals("时间:2024-06-05 20:00", rowText(list, 0, R.id.tv_time));
        assertEquals("未完成", rowText(list, 0, R.id.tv_content));
        assertEquals("已完成", rowText(list, 1, R.id.tv_content));
        // Row 1 is the record whose status differs from row 0, and tapping it must start the
        // report screen.
        tapRow(list, 1);
        Intent report = next(activity);
        assertEquals(BaoGaoActivity.class.getName(), report.getComponent().getClassName());
        // The extra is a string, so the id is compared as "2" and not as a number.
        assertEquals("2", report.getStringExtra("answer_id"));
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        ListSupport.noRowToTap(AnswerRecordActivity.class, "record", 0, 3);
    }
}
