/*
 * Builds ExerciseNotesActivity directly after starting the test server and checks what its setup
 * shows. That includes the title, the export label and an empty note list. The clear button opens
 * a confirmation dialog whose OK only dismisses it and leaves the activity running.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a screen nothing opens shows what its code sets up. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseNotesActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void notesShowAnEmptyListAndAClearThatOnlyAsks() throws Exception {
        ExerciseNotesActivity activity = Robolectric.buildActivity(ExerciseNotesActivity.class).setup().get();
        View root = root(activity);
        assertEquals("习题笔记", text(root, R.id.tv_title));
        assertEquals("导出", text(root, R.id.tv_right2));
        // The tree list's adapter holds no rows straight after setup.
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.treerecyclerView)).getAdapter().getItemCount());
        click(root, R.id.tv_right1);
        // dialogWith finds the shown dialog that contains a dialog_ok view; its decor view is then
        // searched for the message text.
        Dialog ask = dialogWith(R.id.dialog_ok);
        assertEquals("是否清空我的笔记！", text(ask.getWindow().getDecorView(), R.id.dialog_content));
        click(ask.getWindow().getDecorView(), R.id.dialog_ok);
        // After OK, the dialog is closed and the activity is still open; these are the only
        // effects checked.
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
    }
}
