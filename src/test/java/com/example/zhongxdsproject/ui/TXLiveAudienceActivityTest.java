/*
 * Follows a signed-in student who opens a class's study screen, moves on to the live player, chats
 * and leaves. watching() reads ApiServer's first live entry and reports whether viewer "1" is in
 * its viewers array. Opening the study screen adds that viewer, and destroying the player removes
 * it again, so the test checks that the server state goes along with the screen's lifecycle. The
 * intent from the study screen carries the group and punch ids that the player uses for its chat.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.shown;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.google.gson.JsonPrimitive;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Job 3: watching a live class, its chat, leaving it. */
@RunWith(RobolectricTestRunner.class)
public class TXLiveAudienceActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    static boolean watching() {
        // Looks for the string "1" among the viewers of the first live entry.
        return ApiServer.list("live").get(0).getAsJsonObject().getAsJsonArray("viewers").contains(new JsonPrimitive("1"));
    }

    @Test
    public void watchChatAndLeave() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // The nickname is stored before any screen opens, because the chat line starts with it.
        Hawk.put("nick_name", "张同学");
        final KeChengXuexiActivity study = KeChengXuexiActivityTest.open("101", "401");
        // Joining happens after the study screen has opened, so the test polls the server until
        // viewer "1" is listed.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return watching();
            }
        });
        // Runs the main thread's pending UI work so that the study screen has shown its start
        // button state before the click.
        shadowOf(Looper.getMainLooper()).idle();
        click(root(study), R.id.tv_kaishi_xuexi);
        Intent next = shadowOf(study).getNextStartedActivity();
        assertEquals("group2", next.getStringExtra("group_id"));
        // The player gets group2 for the chat and punch id "1", the same one the live entry holds.
        assertEquals("1", next.getStringExtra("open_punch_id"));

        ActivityController<TXLiveAudienceActivity> c = Robolectric.buildActivity(TXLiveAudienceActivity.class, next).setup();
        View root = root(c.get());
        // The player shows the play state with the class's stream right after setup.
        assertEquals("播放中 rtmp://live.example/live/401", shown(root.findViewById(R.id.video_view)));
        // The message input row stays hidden until btn_message_input is clicked.
        assertEquals(View.GONE, root.findViewById(R.id.ln_input).getVisibility());
        click(root, R.id.btn_message_input);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ln_input).getVisibility());
        type(root, R.id.et_message, "老师好");
        click(root, R.id.tv_send);
        final ViewGroup chat = root.findViewById(R.id.bulletchat);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the chat holds exactly one line, the message sent above.
                return chat.getChildCount() == 1;
            }
        });
        assertEquals("张同学: 老师好", ((TextView) chat.getChildAt(0)).getText().toString());
        // After sending, the input box is empty again.
        assertEquals("", text(root, R.id.et_message));

        // Takes the player through pause, stop and destroy, and destroying it has to remove viewer
        // "1" from the server.
        c.pause().stop().destroy();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !watching();
            }
        });
    }
}
