/*
 * Signs in as the teacher account and checks the grading-group list. After three rows are visible
 * and the first group is expanded, it clicks the row at flat position 2 and checks that the
 * answer-sheet screen starts with type 2 and user_id 2.
 */
package com.example.zhongxdsproject.activity;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Grading job 1: the teacher's grading groups; a paper opens its answer sheets. */
@RunWith(RobolectricTestRunner.class)
public class PiJuanListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
    }

    @Test
    public void childOpensItsAnswerSheets() throws Exception {
        try (ActivityController<PiJuanListActivity> c = Robolectric.buildActivity(PiJuanListActivity.class).setup()) {
            PiJuanListActivity activity = c.get();
            ExpandableListView list = activity.findViewById(R.id.expandable_listview);
            // The three rows are the expanded group at position 0 and its two children at 1 and 2.
            idleUntil(() -> list.getChildCount() == 3);
            assertTrue(list.isGroupExpanded(0));
            assertEquals("模考批卷", text(list.getChildAt(0), R.id.parent_textview_id));
            assertEquals("面试", text(list.getChildAt(2), R.id.chidren_item));

            // performItemClick takes the flat list position, so 2 is the first group's second
            // child, the interview paper.
            list.performItemClick(list.getChildAt(2), 2, 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PiJuanActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("2", next.getStringExtra("type"));
            assertEquals("2", next.getStringExtra("user_id"));
        }
    }
}
