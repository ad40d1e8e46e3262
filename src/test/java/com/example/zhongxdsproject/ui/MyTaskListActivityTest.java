/*
 * Checks the homework task list for a signed-in student: the first tab's rows, what tapping each
 * row does, and the second tab after tapping re_2. Each test runs TestSupport.server() and then
 * signIn, in that order, before it starts.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.ui.ListSupport.row;
import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.activity.UpLoadZuoYeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 7: homework tasks in two tabs; a task to do opens the upload, one being graded says so. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void taskToDoOpensTheUploadWithItsId() throws Exception {
        MyTaskListActivity activity = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        // rows waits for two rows before any row is read; row 0 is labelled as a task to upload
        // and row 1 as one being graded.
        rows(activity, 2);
        assertEquals("待上传", ListSupport.text(activity, 0, R.id.tv_unfinish_btn));
        row(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpLoadZuoYeActivity.class.getName(), next.getComponent().getClassName());
        // The upload screen gets the task's id as a string extra, "1" for the first row.
        assertEquals("1", next.getStringExtra("task_id"));

        row(activity, 1).performClick();
        assertEquals("请等待老师批改作业", ShadowToast.getTextOfLatestToast());

        click(root(activity), R.id.re_2);
        // The second tab replaces the rows with a single row, shown through its rl_finish layout.
        rows(activity, 1);
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.rl_finish).getVisibility());
        assertEquals("第0讲预习作业", ListSupport.text(activity, 0, R.id.finish_name));
    }
}
