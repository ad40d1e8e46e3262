/*
 * Builds TestEvaluationActivity with no intent and checks its title and its ten list rows, which
 * the screen fills by itself without any server.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a screen nothing opens shows what its code sets up. */
@RunWith(RobolectricTestRunner.class)
public class TestEvaluationActivityTest {

    @Test
    public void scoreEstimateShowsItsTenRows() {
        TestEvaluationActivity activity = Robolectric.buildActivity(TestEvaluationActivity.class).setup().get();
        assertEquals("估分", text(root(activity), R.id.tv_title));
        // The adapter already holds all ten rows after setup, with no waiting.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
