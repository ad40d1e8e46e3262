/*
 * Tests the collection screen with data prepared by QuestionActivityTest.student(). Collected
 * questions are grouped by subject in a tree list, and tapping a group expands its child rows. A
 * child row opens QuestionCollectActivity to answer again, where uncollecting removes the server
 * entry and submitting records the answer. Select mode exports the chosen groups as a download
 * record, and the clear dialog empties both the list and the server's collect list. emptied waits
 * for that clear, and the last test hands paging failures to ListSupport.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.closed;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.collect;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.icon;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.next;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.open;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.page;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rowText;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.rows;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.tapRow;
import static com.example.zhongxdsproject.ui.QuestionActivityTest.student;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 7: collected questions by subject, answering them again, clearing and exporting them. */
@RunWith(RobolectricTestRunner.class)
public class HomepageCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        student();
    }

    /** Waits until the list is empty. */
    public static void emptied(final RecyclerView list) throws Exception {
        // Polled through idleUntil, so the count is checked repeatedly while pending work runs,
        // not just once.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 0;
            }
        });
    }

    @Test
    public void aCollectedQuestionOpensToAnswerAgain() throws Exception {
        HomepageCollectionActivity activity = Robolectric.buildActivity(HomepageCollectionActivity.class).setup().get();
        // One row at first: the single subject group, which reports one question.
        RecyclerView list = rows(activity, R.id.treerecyclerView, 1);
        assertEquals("综合素质", rowText(list, 0, R.id.tv_title));
        assertEquals("共1道题", rowText(list, 0, R.id.tv_agein));
        // Clicking the group's re_tag expands it, adding its child row at position 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_tag).performClick();
        rows(activity, R.id.treerecyclerView, 2);
        assertEquals("职业理念", rowText(list, 1, R.id.tv_desc));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.re_childrentag).performClick();
        Intent redo = next(activity);
        // The child row starts an intent with cat_id 5; its id extra is passed on unchanged to the
        // question screen.
        assertEquals("5", redo.getStringExtra("cat_id"));

        QuestionCollectActivity question = open(QuestionCollectActivity.class, "cat_id", "5", "id", redo.getStringExtra("id"));
        View root = root(question);
        assertEquals("职业理念", text(root, R.id.tv_tag));
        assertEquals("1", text(root, R.id.tv_titleallnum));
        // The question opens with the collect1 icon; collect taps it and expects collect2, after
        // which the server's collect list is empty.
        assertEquals(R.mipmap.collect1, icon(question));
        collect(question, R.mipmap.collect2);
        assertEquals(0, ApiServer.list("collect").size());

        // Picks option row 1 on the current page; bt_next then asks for confirmation in a dialog
        // with an ok button.
        tapRow((RecyclerView) page(question).findViewById(R.id.recyclerView), 1);
        click(root, R.id.bt_next);
        click(dialogWith(R.id.ok).getWindow().getDecorView(), R.id.ok);
        closed(question);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submitted answer shows up in the server's wrong list, whose text must contain
        // "102,101,".
        assertTrue(ApiServer.list("wrong").toString().contains("102,101,"));
    }

    @Test
    public void chosenGroupsExportAndClearEmptiesTheList() throws Exception {
        HomepageCollectionActivity activity = Robolectric.buildActivity(HomepageCollectionActivity.class).setup().get();
        View root = root(activity);
        RecyclerView list = rows(activity, R.id.treerecyclerView, 1);
        click(root, R.id.tv_right2);
        assertEquals("取消", text(root, R.id.tv_right2));
        // re_2 exports, but with nothing chosen yet it is refused with a toast; a click on re_1
        // makes the selection it needs.
        click(root, R.id.re_2);
        assertEquals("请选择要导出的题", ShadowToast.getTextOfLatestToast());
        click(root, R.id.re_1);
        click(root, R.id.re_2);
        View done = dialogWith(R.id.dialog_ok).getWindow().getDecorView();
        assertEquals("请去我的—我的下载中查看！", text(done, R.id.dialog_content));
        // The export is read as entry 1 of the server's down list, carrying type "3" and user_id
        // "1".
        JsonObject export = ApiServer.list("down").get(1).getAsJsonObject();
        assertEquals("3", export.get("type").getAsString());
        assertEquals("1", export.get("user_id").getAsString());
        click(done, R.id.dialog_ok);

        // Leaving select mode clears the text; the button's word stays as its hint.
        click(root, R.id.tv_right2);
        assertEquals("", text(root, R.id.tv_right2));
        assertEquals("导出", ((TextView) root.findViewById(R.id.tv_right2)).getHint().toString());

        click(root, R.id.tv_right1);
        View clear = dialogWith(R.id.dialog_ok).getWindow().getDecorView();
        assertEquals("清空收藏", text(clear, R.id.dialog_title));
        click(clear, R.id.dialog_ok);
        // The clear completes asynchronously, so the test waits with emptied before checking the
        // server.
        emptied(list);
        assertEquals(0, ApiServer.list("collect").size());
    }

    /** A load-more that fails is asked for again; a reload that fails takes the emptied list's rows off the screen. */
    @Test
    public void failedLoadsLoseNoPageAndLeaveNoStaleRow() throws Exception {
        // Called before the activity is built, so its first load already sees this setup.
        ListSupport.more("collect", 0);
        HomepageCollectionActivity activity = Robolectric.buildActivity(HomepageCollectionActivity.class).setup().get();
        // The value failedLoads returns must have a null parent.
        assertNull(ListSupport.failedLoads(activity, R.id.treerecyclerView, 1).getParent());
    }
}
