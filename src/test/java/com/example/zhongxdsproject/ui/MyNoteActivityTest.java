/*
 * Signs in and opens the notes screen before each test, waiting for its two rows. The tests add a
 * note through AddBiJiActivity and refresh to see a third row. They check that a blank title or
 * blank content is refused. They edit a note and feed result code 11 back to the list. They clear
 * the notes and export a chosen one, checking the server's note and down lists each time. The last
 * test only builds MyBiJiActivity and reads what it shows.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static com.example.zhongxdsproject.ui.ListSupport.finished;
import static com.example.zhongxdsproject.ui.ListSupport.ok;
import static com.example.zhongxdsproject.ui.ListSupport.row;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.AddBiJiActivity;
import com.example.zhongxdsproject.activity.EditNoteActivity;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 9: notes: add one, edit one (list reloads), clear all, export the chosen ones; the unopened MyBiJi screen. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteActivityTest {
    private MyNoteActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        activity = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        // The signed-in user has these two rows, while the server's note list holds three. The
        // clearing test shows that the third note belongs to user "2".
        rows(activity, 2);
    }

    @Test
    public void addedNoteIsListed() throws Exception {
        click(root(activity), R.id.add_note);
        Intent next = shadowOf(activity).getNextStartedActivity();
        AddBiJiActivity add = Robolectric.buildActivity(AddBiJiActivity.class, next).setup().get();
        View root = root(add);
        // The title field arrives already filled, so only the content is typed before saving.
        assertEquals("闲逛", text(root, R.id.et_titel));
        type(root, R.id.et_content, "教师职业道德六条");
        click(root, R.id.tv_save);
        finished(add);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list is refreshed before counting; the new note is then read from row 2 and from the
        // server.
        activity.refreshLayout.autoRefresh();
        rows(activity, 3);
        assertEquals("教师职业道德六条", ListSupport.text(activity, 2, R.id.tv_conotent));
        // The new note is stored at index 3, after the three notes the server already held, with
        // type "3".
        assertEquals("3", ApiServer.list("note").get(3).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void noteWithoutTitleOrContentIsRefused() throws Exception {
        AddBiJiActivity add = Robolectric.buildActivity(AddBiJiActivity.class).setup().get();
        View root = root(add);
        // A title of one space counts as blank, so the first refusal is for the title.
        type(root, R.id.et_titel, " ");
        click(root, R.id.tv_save);
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        // The save button drops a second tap until the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        type(root, R.id.et_titel, "职业理念");
        click(root, R.id.tv_save);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Neither refused save reached the server, which still holds three notes.
        assertEquals(3, ApiServer.list("note").size());
    }

    @Test
    public void editedNoteIsSavedAndTheListReloads() throws Exception {
        row(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditNoteActivity.class.getName(), next.getComponent().getClassName());
        EditNoteActivity edit = Robolectric.buildActivity(EditNoteActivity.class, next).setup().get();
        final View root = root(edit);
        // The title is filled in after setup, so the test waits for it before typing new content.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.et_titel).equals("职业理念");
            }
        });
        type(root, R.id.et_content, "育人为本");
        click(root, R.id.tv_save);
        finished(edit);
        // The edit screen finishes with result code 11. Robolectric does not deliver results
        // between separately built activities, so receiveResult hands that code to the list.
        assertEquals(11, shadowOf(edit).getResultCode());

        shadowOf(activity).receiveResult(next, 11, null);
        ListSupport.shows(activity, 2, R.id.tv_conotent, "育人为本");
    }

    @Test
    public void clearingRemovesAllMyNotes() throws Exception {
        click(root(activity), R.id.tv_right1);
        ok("清空笔记");
        rows(activity, 0);
        // Only the other user's note is left on the server, so clearing removed just this user's
        // two notes.
        assertEquals(1, ApiServer.list("note").size());
        assertEquals("2", ApiServer.list("note").get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void chosenNotesAreExportedToMyDownloads() throws Exception {
        TextView share = activity.findViewById(R.id.tv_right2);
        share.performClick();
        assertEquals("取消", share.getText().toString());
        click(root(activity), R.id.re_2);
        // In select mode with nothing chosen, exporting raises only this toast.
        assertEquals("请选择要导出的题", ShadowToast.getTextOfLatestToast());

        rows(activity, 2);
        row(activity, 1).findViewById(R.id.im_choose).performClick();
        click(root(activity), R.id.re_2);
        ok("导出成功");
        // The export is found as the down entry of type "4"; the loop keeps the last such entry.
        JsonObject down = null;
        for (JsonElement e : ApiServer.list("down")) {
            if (e.getAsJsonObject().get("type").getAsString().equals("4")) down = e.getAsJsonObject();
        }
        assertEquals("1", down.get("user_id").getAsString());
        assertTrue(down.get("title").getAsString().startsWith("笔记导出"));

        // Leaving select mode clears the text: the button's word is the layout's hint.
        share.performClick();
        assertEquals("", share.getText().toString());
        assertEquals("导出", share.getHint().toString());
    }

    @Test
    public void myBiJiShowsWhatItSetsUp() {
        try (ActivityController<MyBiJiActivity> c = Robolectric.buildActivity(MyBiJiActivity.class).setup()) {
            View root = root(c.get());
            // MyBiJiActivity is built on its own; its list is hidden, so only the title bar is
            // checked.
            assertEquals("收藏列表", text(root, R.id.tv_title));
            assertEquals("发送邮箱", text(root, R.id.tv_right2));
            assertEquals(View.GONE, root.findViewById(R.id.recyclerView).getVisibility());
        }
    }
}
