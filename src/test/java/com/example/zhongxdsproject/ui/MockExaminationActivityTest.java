/*
 * Drives the mock exam list through its three row states and then into an exam. The student set up
 * before each test sees three rows, tagged enter, sign up and signed up. Signing up on the second
 * row must raise its head count and record the student in that exam's enroll map on the server.
 * Tapping the third row must raise a dialog saying the exam has begun. Entering the first row
 * stores 模拟考试 as the question tag in Hawk and passes its extras to QuestionActivity. There one
 * option is tapped, one answer typed, and a new record with score 100 is checked on the server.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.open;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.page;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rowText;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rows;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.tapRow;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.turn;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 4: mock exams: signing up, one that has begun, entering one and answering it as 模拟考试. */
@RunWith(RobolectricTestRunner.class)
public class MockExaminationActivityTest {

    @Before
    public void setUp() throws Exception {
        student();
    }

    @Test
    public void signUpSeeOneBegunAndAnswerAnOpenOne() throws Exception {
        MockExaminationActivity activity = Robolectric.buildActivity(MockExaminationActivity.class).setup().get();
        final RecyclerView list = rows(activity, R.id.recyclerView, 3);
        assertEquals("进入考场", rowText(list, 0, R.id.tv_tag));
        assertEquals("报名", rowText(list, 1, R.id.tv_tag));
        assertEquals("已报名", rowText(list, 2, R.id.tv_tag));

        // Signing up goes through the server, so the wait polls row 1 until its count text
        // changes; the tag is read only after that.
        tapRow(list, 1);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowText(list, 1, R.id.tv_peonum).equals("已有13人报名");
            }
        });
        assertEquals("已报名", rowText(list, 1, R.id.tv_tag));
        // The second mock entry on the server must now hold, under enroll, the key "1" with the
        // value 1.
        assertEquals(1, ApiServer.list("mock").get(1).getAsJsonObject().getAsJsonObject("enroll").get("1").getAsInt());

        // Row 2 is signed up but has already begun, so the tap must raise the dialog that carries
        // dialog_ok, with the begun-exam message as its content.
        tapRow(list, 2);
        assertEquals("模考已开始，无法进入请参加下次模考吧～", text(dialogWith(R.id.dialog_ok).getWindow().getDecorView(), R.id.dialog_content));

        // The report intent is taken here, so the next intent read after tapping row 0 is the exam
        // entry and not the report screen.
        click(root(activity), R.id.tv_right1);
        assertEquals(MoKaoBaoGaoActivity.class.getName(), next(activity).getComponent().getClassName());
        tapRow(list, 0);
        Intent enter = next(activity);
        // Asserted before QuestionActivity is built, so the exam screen opens with the tag already
        // stored.
        assertEquals("模拟考试", Hawk.get("questiontag"));
        assertEquals("1", enter.getStringExtra("ltem_id"));
        // The exam screen is opened with the four extras copied out of the entry intent, not with
        // the entry intent itself.
        QuestionActivity exam = open(QuestionActivity.class, "is_use", enter.getStringExtra("is_use"), "cat_id", enter.getStringExtra("cat_id"),
                "category_id", enter.getStringExtra("category_id"), "ltem_id", enter.getStringExtra("ltem_id"));
        View root = root(exam);
        assertEquals("教师资格模拟考试（一）", text(root, R.id.tv_tag));
        assertEquals("2", text(root, R.id.tv_titleallnum));
        // The header showed 2 questions, so after the first option is tapped and the second answer
        // is typed, the second press of bt_next reaches the confirm dialog.
        tapRow((RecyclerView) page(exam).findViewById(R.id.recyclerView), 0);
        click(root, R.id.bt_next);
        turn(exam);
        ((EditText) page(exam).findViewById(R.id.et_answer)).setText("论语");
        click(root, R.id.bt_next);
        // Confirming submits the answers; the notice that follows must be dismissed before the
        // exam screen finishes.
        click(dialogWith(R.id.ok).getWindow().getDecorView(), R.id.ok);
        View notice = dialogWith(R.id.dialog_ok).getWindow().getDecorView();
        assertEquals("答案已提交,请等待老师批卷!", text(notice, R.id.dialog_content));
        click(notice, R.id.dialog_ok);
        assertTrue(exam.isFinishing());
        // The record at index 3 is the one this submission must have written, with cat "2" and
        // score 100 for the two answers given.
        JsonObject record = ApiServer.list("record").get(3).getAsJsonObject();
        assertEquals("2", record.get("cat").getAsString());
        assertEquals(100, record.get("score").getAsInt());
    }

    /** A load-more that fails is asked for again; a reload that fails leaves no row of the emptied list to tap. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoRowToTap() throws Exception {
        // The last argument, 3, matches the row count the first test waits for on this screen.
        ListSupport.noRowToTap(MockExaminationActivity.class, "mock", 1, 3);
    }
}
