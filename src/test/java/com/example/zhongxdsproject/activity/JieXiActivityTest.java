/*
 * Drives the record-analysis screen through Robolectric as the student, using
 * QuestionActivityTest's helpers to open it, turn and settle pages, and read the current page and
 * collect icon. One test walks record 1's four pages. It checks the first- and last-page toasts, a
 * multiple-choice page's option colours, an unanswered page's right answer and reply, and that
 * collecting a question adds its id to the stored collect list. The other idles past an hour,
 * submits through the answer sheet, and checks that the report screen opens and the new record
 * stores the time spent.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.collect;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.icon;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.open;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.page;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.settle;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.turn;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 3: the analysis of a record, each question with its right answer, and collecting there. */
@RunWith(RobolectricTestRunner.class)
public class JieXiActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from QuestionActivityTest's student setup, the same state its helpers
        // are written against.
        student();
    }

    /**
     * Reads the text colour of option row i. The row's view holder must already be bound, so
     * callers settle the list first. An unbound position gives null and the chained calls throw a
     * NullPointerException.
     */
    static int optionColour(RecyclerView options, int i) {
        return ((TextView) options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_answerchoose)).getCurrentTextColor();
    }

    @Test
    public void wrongOnesShowTheirRightAnswersAndCanBeCollected() throws Exception {
        // Opens record 1 with type 2. The header's tag and total of four come from that record.
        JieXiActivity activity = open(JieXiActivity.class, "answer_id", "1", "type", "2");
        View root = root(activity);
        assertEquals("职业理念", text(root, R.id.tv_tag));
        assertEquals("4", text(root, R.id.tv_titleallnum));
        // The first press of previous reaches the first page and the second is refused with the
        // first-question toast, so the screen opened on its second page.
        click(root, R.id.bt_up);
        turn(activity);
        click(root, R.id.bt_up);
        assertEquals("第一题", ShadowToast.getTextOfLatestToast());
        // 102, answered A,B,: the right answer A,B,C is marked, D is not.
        assertEquals("(多选题)素质教育的内涵包括", text(page(activity), R.id.tv_title));
        RecyclerView options = page(activity).findViewById(R.id.recyclerView);
        // Lets the options list lay out so optionColour finds bound view holders.
        settle();
        // Position 2 is option C, in the right answer but not chosen, and position 3 is D, in
        // neither; the two must show different colours.
        assertEquals(0xffffffff, optionColour(options, 2));
        assertEquals(0xfff3942c, optionColour(options, 3));

        // The uncollected question shows collect2; collect taps the icon and expects collect1,
        // after which the stored list holds 102 after the already collected 101.
        assertEquals(R.mipmap.collect2, icon(activity));
        collect(activity, R.mipmap.collect1);
        assertTrue(ApiServer.list("collect").toString().contains("101,102,"));

        // Each page shows its own question's state: 103 is not collected.
        click(root, R.id.bt_next);
        // The next page shows collect2 again, so the icon follows each page's own question rather
        // than the last tap.
        turn(activity);
        assertEquals(R.mipmap.collect2, icon(activity));
        click(root, R.id.bt_next);
        turn(activity);
        // The third page's question was never answered, so the reply line shows the unanswered
        // text beside the right answer.
        assertEquals("正确答案：关爱学生", text(page(activity), R.id.tv_rightanswer));
        assertEquals("你的答案：未作答", text(page(activity), R.id.tv_reply));
        click(root, R.id.bt_next);
        turn(activity);
        // After three forward turns the fourth page is the last, so one more press gives the
        // last-question toast.
        click(root, R.id.bt_next);
        assertEquals("最后一题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAnswerSheetSubmitsWithTheTimeSpent() throws Exception {
        JieXiActivity activity = open(JieXiActivity.class, "answer_id", "1", "type", "1");
        // Advances the main looper clock by 61 minutes, 3660 seconds, so the screen's timer has
        // run that long before the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        click(root(activity), R.id.im_datika);
        // The answer-sheet dialog's OK button submits and starts the report screen.
        click(dialogWith(R.id.ok).getWindow().getDecorView(), R.id.ok);
        Intent report = next(activity);
        assertEquals(BaoGaoActivity.class.getName(), report.getComponent().getClassName());
        // The submit's new record is read at index 3, after the three seeded ones, and must carry
        // the answer_id handed to the report.
        JsonObject record = ApiServer.list("record").get(3).getAsJsonObject();
        assertEquals(report.getStringExtra("answer_id"), record.get("answer_id").getAsString());
        int use = record.get("use").getAsInt();
        // The time is in seconds: 61 minutes gives 3660, and the bound of 3670 leaves room for the
        // looper time spent on the clicks.
        assertTrue("use " + use, use >= 3660 && use < 3670);
    }
}
