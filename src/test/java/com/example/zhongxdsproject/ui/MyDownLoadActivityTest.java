/*
 * Works on one downloads screen, built in setUp after signing in. The screen must show one row on
 * its first tab. The first test taps that row and expects an ACTION_VIEW intent whose data is the
 * url of the first download on the server. It then switches to the fourth tab, which shows no rows
 * once its dialog is answered, and back to the first tab. The second test enters select mode and
 * checks that deleting with nothing chosen only raises a toast. It then chooses the row and
 * deletes it from both the list and the server.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.ui.ListSupport.row;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: downloads in four tabs; a file opens in a viewer; the chosen ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyDownLoadActivityTest {
    private MyDownLoadActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        activity = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        // Both tests rely on the first tab holding exactly one row before they start.
        rows(activity, 1);
    }

    @Test
    public void tabsListTheirFilesAndAFileOpens() throws Exception {
        assertEquals("综合素质讲义", ListSupport.text(activity, 0, R.id.tv_title));
        row(activity, 0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ApiServer.list("down").get(0).getAsJsonObject().get("url").getAsString(), view.getDataString());

        click(root(activity), R.id.re_4);
        // Opening the fourth tab raises a dialog that must be answered before its empty list can
        // be counted.
        ListSupport.answered(activity.dialog);
        rows(activity, 0);
        click(root(activity), R.id.re_1);
        rows(activity, 1);
    }

    @Test
    public void chosenDownloadsAreDeleted() throws Exception {
        TextView delete = activity.findViewById(R.id.tv_right1);
        delete.performClick();
        assertEquals("取消", delete.getText().toString());
        click(root(activity), R.id.re_delete);
        assertEquals("请选择要删除的下载项", ShadowToast.getTextOfLatestToast());

        rows(activity, 1);
        row(activity, 0).findViewById(R.id.im_choose).performClick();
        click(root(activity), R.id.re_delete);
        // The list empties and the server's down list is empty too, so the one row was the only
        // download.
        rows(activity, 0);
        assertEquals(0, ApiServer.list("down").size());

        // Leaving select mode clears the text: the button's word is the layout's hint.
        delete.performClick();
        assertEquals("删除", delete.getHint().toString());
    }
}
