/*
 * Opens TXLiveAnchorActivity as the signed-in teacher and checks the push URL shown in its view
 * and the group messages in its bullet chat. LoginBusiness.sendGroupMessage posts a message to the
 * group as a student. Each test keeps a reference to the last chat child and polls until a
 * different view holds that place, and the new line must read as the sender name, a colon and a
 * space, then the text.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.business.LoginBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 5: the push demo shows the group's messages in its bullet chat. */
@RunWith(RobolectricTestRunner.class)
public class TXLiveAnchorActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("13800000002", "654321");
    }

    @Test
    public void pushesAndShowsGroupMessages() throws Exception {
        View root = root(Robolectric.buildActivity(TXLiveAnchorActivity.class).setup().get());
        // The shown text comes from the push view right after setup, with no waiting, so the push
        // starts during setup.
        assertEquals("推流中 rtmp://livepush.example/live/1-1?txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME",
                shown(root.findViewById(R.id.pusher_tx_cloud_view)));
        final ViewGroup chat = root.findViewById(R.id.bulletchat);
        // Keeps a reference to the current last chat line, so a newly added line can be told apart
        // by identity and not by its text.
        final View last = chat.getChildAt(chat.getChildCount() - 1);
        // Only the first five characters are compared, which is the sender-name prefix of a line
        // already shown at start, so the rest of that message does not matter.
        assertEquals("宇智波: ", ((TextView) last).getText().toString().substring(0, 5));

        // A student in the group writes.
        LoginBusiness.sendGroupMessage("group2", "", "王同学", "老师好", null);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the views themselves: a new last child means a message arrived, even if
                // it were to carry the same text as before.
                return chat.getChildAt(chat.getChildCount() - 1) != last;
            }
        });
        assertEquals("王同学: 老师好", ((TextView) chat.getChildAt(chat.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void aMessageFromAStudentWithNoNameShows() throws Exception {
        View root = root(Robolectric.buildActivity(TXLiveAnchorActivity.class).setup().get());
        final ViewGroup chat = root.findViewById(R.id.bulletchat);
        final View last = chat.getChildAt(chat.getChildCount() - 1);
        // The sender name is empty here, so the line starts directly with the colon.
        LoginBusiness.sendGroupMessage("group2", "", "", "老师好", null);
        idleUntil(() -> chat.getChildAt(chat.getChildCount() - 1) != last);
        assertEquals(": 老师好", ((TextView) chat.getChildAt(chat.getChildCount() - 1)).getText().toString());
    }
}
