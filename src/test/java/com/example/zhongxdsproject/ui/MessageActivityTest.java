/*
 * Checks that MessageActivity lists one row for the signed-in account with the expected title and
 * time. After twenty copies of that message are added, failedLoads runs, and the row shown before
 * the failed reload must report NO_POSITION.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.ui.ListSupport.rows;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: my messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void messagesListOnlyMine() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        rows(activity, 1);
        // A count of one, with this title and time, means only this account's message is listed.
        assertEquals("您的订单202405200001已完成", ListSupport.text(activity, 0, R.id.tv_title));
        assertEquals("时间:2024-05-22 15:00", ListSupport.text(activity, 0, R.id.tv_time));
    }

    @Test
    public void failedLoadsLoseNoMessage() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000001", "123456");
        ListSupport.more("message", 0);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // failedLoads expects 20 rows on the first page and n more from load-more. The original
        // message plus twenty copies is 21, so n is 1.
        assertEquals(RecyclerView.NO_POSITION, ListSupport.position(ListSupport.failedLoads(activity, R.id.recyclerView, 1)));
    }
}
