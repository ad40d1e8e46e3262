package com.example.zhongxdsproject;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.ui.LoginActivity;
import com.example.zhongxdsproject.ui.LoginStartPasswordActivityTest;
import com.example.zhongxdsproject.utils.InitActModelDao;
import com.zsaaaaa.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

/** Shared steps of the tests: the API stand-in, waiting for replies, typing and dialogs. */
public final class TestSupport {
    static {
        // Before HttpState loads: it reads api.url once.
        ApiServer.start();
    }

    private TestSupport() {
    }

    /** Makes sure the API stand-in runs, with its seed data, and the app points at it. */
    public static void server() {
        ApiServer.down = false;
        // Replies to the last test's requests may still be on their way: let them land, then drop them, so that
        // they don't reach that test's screens in this one.
        long end = System.currentTimeMillis() + 10000;
        while ((OkHttpClientUtils.getInstance().dispatcher().runningCallsCount() > 0
                || OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0) && System.currentTimeMillis() < end) {
            LockSupport.parkNanos(10000000);
        }
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        ApiServer.reset();
        // ButterKnife's @OnClick takes taps again after a message on the main looper, which the end of a test drops.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As the app gets past sign-in: the first screen stores the config, then the user signs in with the password. */
    public static void signIn(String mobile, String password) throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return InitActModelDao.query() != null;
            }
        });
        LoginStartPasswordActivityTest.signIn(mobile, password);
    }

    /** Idles the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest dialog that shows a button with this id (the loading dialog has none). */
    public static Dialog dialogWith(final int id) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(id) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view of a list's row, once the list has laid it out. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the player or pusher writes on its video view ("" when it shows nothing). */
    public static String shown(View videoView) {
        ViewGroup view = (ViewGroup) videoView;
        return view.getChildCount() == 0 ? "" : ((TextView) view.getChildAt(0)).getText().toString();
    }
}
