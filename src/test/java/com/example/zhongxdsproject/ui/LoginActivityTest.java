/*
 * Drives LoginActivity under Robolectric against ApiServer. Each test builds the screen and waits
 * until InitActModelDao.query() returns the stored config, then taps a view. It then checks which
 * screen starts next and whether LoginActivity finishes. The agreement dialog must show the stored
 * config string: its ok button opens LoginStartCodeActivity, and its cancel button closes the
 * screen with nothing started. The last test builds the screen with ApiServer.down set, so a retry
 * dialog appears instead.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.dialogWith;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.utils.InitActModelDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 1: the first screen loads the config, then the agreement or 体验 lead on. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The screen under test, built anew by each test, either in start() or directly in the network
     * test.
     */
    LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // ApiServer.down is static, so it is reset here even when an assertion in the network test
        // throws; otherwise later tests' requests would keep failing.
        ApiServer.down = false;
    }

    /**
     * Builds and sets up the screen, then idles until the config it requested has been stored. The
     * agreement test reads that stored text, so tapping before this point could race the request.
     */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return InitActModelDao.query() != null;
            }
        });
    }

    @Test
    public void agreementShowsStoredTextAndAgreeOpensCodeLogin() throws Exception {
        start();
        // The expected dialog content comes from the stored config rather than a literal, so it
        // follows whatever ApiServer serves. It must be non-empty, or the equality check below
        // would prove nothing.
        String agreement = InitActModelDao.query().getData().getStr();
        assertFalse(agreement.isEmpty());

        click(root(activity), R.id.tv_xieyi);
        Dialog dialog = dialogWith(R.id.dialog_ok);
        assertEquals(agreement, text(dialog.getWindow().getDecorView(), R.id.dialog_content));
        assertEquals("同意", text(dialog.getWindow().getDecorView(), R.id.dialog_ok));
        click(dialog.getWindow().getDecorView(), R.id.dialog_ok);

        // getNextStartedActivity takes the recorded intent. The agree path must both start
        // LoginStartCodeActivity and finish this screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginStartCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeCloses() throws Exception {
        start();
        click(root(activity), R.id.tv_xieyi);
        Dialog dialog = dialogWith(R.id.dialog_cancel);
        assertEquals("不同意", text(dialog.getWindow().getDecorView(), R.id.dialog_cancel));
        click(dialog.getWindow().getDecorView(), R.id.dialog_cancel);

        assertTrue(activity.isFinishing());
        // Disagreeing finishes the screen without starting any other one.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tiyanOpensCodeLogin() throws Exception {
        start();
        // iv_tiyan needs no dialog: a single tap starts code login and finishes this screen.
        click(root(activity), R.id.iv_tiyan);

        assertEquals(LoginStartCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkFailureOffersRetryThatLoadsTheConfig() throws Exception {
        // Set before the screen is built, so its very first config request fails and the retry
        // dialog appears during setup.
        ApiServer.down = true;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = dialogWith(R.id.dialog_ok);
        assertEquals("网络连接失败", text(dialog.getWindow().getDecorView(), R.id.dialog_content));
        assertEquals("重试", text(dialog.getWindow().getDecorView(), R.id.dialog_ok));

        // Cleared before pressing retry so the second request succeeds. The wait then ends only
        // once the config is stored, and the screen must still be open.
        ApiServer.down = false;
        click(dialog.getWindow().getDecorView(), R.id.dialog_ok);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return InitActModelDao.query() != null;
            }
        });
        assertFalse(activity.isFinishing());
    }
}
