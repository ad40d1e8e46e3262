/*
 * Exercises the wrong-question book against the test server, signed in through
 * QuestionActivityTest's student setup and sharing its helpers for rows, pages and closing. The
 * first test expands a group, redoes its question in QuestionCollectActivity, checks the record
 * the server stored, then clears the whole book through the confirm dialog. The second picks one
 * group in choose mode, exports it, and finds the export under My downloads. The third runs the
 * list with failing loads through ListSupport.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.HomepageCollectionActivityTest.emptied;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.closed;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.open;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.page;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rowText;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rows;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.settle;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.tapRow;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Job 8: the wrong-question book: redo, clear, and a chosen group's export listed in My downloads. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookActivityTest {

    @Before
    public void setUp() throws Exception {
        student();
    }

    @Test
    public void aWrongQuestionIsRedoneAndTheBookCleared() throws Exception {
        WrongBookActivity activity = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        // rows is given the number of rows the tree should reach: here two top-level groups, with
        // the second titled 教育知识与能力.
        RecyclerView list = rows(activity, R.id.treerecyclerView, 2);
        assertEquals("教育知识与能力", rowText(list, 1, R.id.tv_title));
        // Tapping group 0's header expands it, taking the tree from 2 to 3 rows, so its one child
        // sits at position 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_tag).performClick();
        rows(activity, R.id.treerecyclerView, 3);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.re_childrentag).performClick();
        // The child row starts the redo screen, whose intent carries the category "6" and the
        // question's id.
        Intent redo = next(activity);
        assertEquals("6", redo.getStringExtra("cat_id"));

        QuestionCollectActivity question = open(QuestionCollectActivity.class, "cat_id", "6", "id", redo.getStringExtra("id"));
        assertEquals("(多选题)素质教育的内涵包括", text(page(question), R.id.tv_title));
        RecyclerView options = page(question).findViewById(R.id.recyclerView);
        // Taps the first three options, which answers this multiple-choice question fully and
        // correctly, as the score of 100 below shows.
        for (int i = 0; i < 3; i++) tapRow(options, i);
        question.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        closed(question);
        // All answered: BACK submits at once, finished (isfinish "1"), and right.
        JsonObject record = ApiServer.list("record").get(3).getAsJsonObject();
        assertEquals(2, record.get("is_use").getAsInt());
        assertEquals(100, record.get("score").getAsInt());

        // tv_right1 asks before clearing; only dialog_ok empties both the on-screen tree and the
        // server's wrong list.
        click(root(activity), R.id.tv_right1);
        View clear = dialogWith(R.id.dialog_ok).getWindow().getDecorView();
        assertEquals("是否清空全部错题本！", text(clear, R.id.dialog_content));
        click(clear, R.id.dialog_ok);
        emptied(list);
        assertEquals(0, ApiServer.list("wrong").size());
    }

    @Test
    public void aChosenGroupsExportIsListedInMyDownloads() throws Exception {
        WrongBookActivity activity = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        View root = root(activity);
        RecyclerView list = rows(activity, R.id.treerecyclerView, 2);
        // tv_right2 switches the rows to choose mode; settle lets them rebind so group 1's
        // im_choose exists before it is tapped.
        click(root, R.id.tv_right2);
        settle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_choose).performClick();
        // re_2 exports the chosen group, and a dialog titled 导出成功 confirms it.
        click(root, R.id.re_2);
        assertEquals("导出成功", text(dialogWith(R.id.dialog_ok).getWindow().getDecorView(), R.id.dialog_title));

        MyDownLoadActivity downloads = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        rows(downloads, R.id.recyclerView, 1);
        // re_3 switches My downloads to its export list, where the new export is the only row, its
        // title starting with "题目导出 ".
        click(root(downloads), R.id.re_3);
        RecyclerView exports = rows(downloads, R.id.recyclerView, 1);
        assertTrue(rowText(exports, 0, R.id.tv_title).startsWith("题目导出 "));
    }

    /** A load-more that fails is asked for again; a reload that fails takes the emptied list's rows off the screen. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoStaleRow() throws Exception {
        // Set before the screen is built, so its very first load already runs under this setting.
        ListSupport.more("wrong", 0);
        WrongBookActivity activity = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        // The view returned must have no parent, that is, it is no longer on screen after the
        // failed reload.
        assertNull(ListSupport.failedLoads(activity, R.id.treerecyclerView, 2).getParent());
    }
}
