/*
 * Tests the profile screen InformationActivity against ApiServer, signed in as MOBILE: its fields
 * and empty-value placeholders, the avatar upload through a simulated gallery pick, the privacy
 * agreement page and logging out. Helpers that other tests reuse hide the timing. open and reload
 * wait for the loading dialog to close, so the user record is on screen. next taps a row and
 * builds the activity that tap started from the recorded intent. change runs a full edit, save and
 * reload round trip, and code fetches the verification code the server recorded. In change the
 * edit screen must finish before the profile reloads, or the reload could read the record from
 * before the save.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static com.example.zhongxdsproject.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.example.zhongxdsproject.server.ApiServer;
import com.example.zhongxdsproject.utils.Utils;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** Issue 5, jobs 2, 7 and 8: the profile, the avatar, the privacy agreement and logging out. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    /**
     * The signed-in mobile is also the key ApiServer.user looks the record up by, and the text the
     * phone field must show.
     */
    static final String MOBILE = "13800000001";

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn(MOBILE, "123456");
    }

    /** The profile, once its user record is shown. */
    static ActivityController<InformationActivity> open() throws Exception {
        ActivityController<InformationActivity> c = Robolectric.buildActivity(InformationActivity.class).setup();
        replied(c.get().dialog);
        return c;
    }

    /** Back on the profile: it loads the user record again. */
    static void reload(ActivityController<InformationActivity> c) throws Exception {
        c.pause().resume();
        replied(c.get().dialog);
    }

    /** Waits until the loading dialog that start() showed is dismissed by the reply. */
    static void replied(final Dialog loading) throws Exception {
        idleUntil(() -> !loading.isShowing());
    }

    /** Taps a row and starts the screen it opened, with the intent it was given. */
    static <T extends Activity> ActivityController<T> next(Activity from, int row, Class<T> type) {
        click(root(from), row);
        // getNextStartedActivity pops the latest recorded start, so each call to next consumes
        // exactly the intent its row tap produced.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new screen the same extras a real start
        // would.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The callback that fills in a change screen's fields; it may throw, so it can wait on server
     * replies as code does.
     */
    interface Fill {
        void in(View screen) throws Exception;
    }

    /**
     * From the profile, opens the row's change screen, fills it in, saves (it reports success and closes), and
     * returns what the reloaded profile shows in the view shown.
     */
    static String change(int row, Class<? extends Activity> type, Fill fill, int shown) throws Exception {
        // try-with-resources closes the change screen first and then the profile.
        try (ActivityController<InformationActivity> info = open();
             ActivityController<? extends Activity> c = next(info.get(), row, type)) {
            fill.in(root(c.get()));
            click(root(c.get()), R.id.bt_login);
            // The change screen finishing is the signal that the save reply came back, so the
            // toast is read only after it.
            idleUntil(c.get()::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            reload(info);
            return text(root(info.get()), shown);
        }
    }

    /** Types where the code goes to, taps the button that sends it and returns the code the stand-in sent. */
    static String code(View screen, int field, String to, int button) throws Exception {
        // Resetting first stops a success toast from an earlier step from satisfying the wait
        // below.
        ShadowToast.reset();
        type(screen, field, to);
        click(screen, button);
        idleUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The lookup is keyed by the same string that was typed into the field, so to must match
        // what the server received exactly.
        return ApiServer.lastCode(to);
    }

    @Test
    public void showsTheUsersData() throws Exception {
        try (ActivityController<InformationActivity> c = open()) {
            View v = root(c.get());
            assertEquals("个人信息", text(v, R.id.tv_title));
            assertEquals("张同学", text(v, R.id.tv_name));
            assertEquals(MOBILE, text(v, R.id.tv_phonenum));
            assertEquals("zhang_wx", text(v, R.id.tv_wechat));
            assertEquals("zhang@example.com", text(v, R.id.tv_email));
            // The avatar loads asynchronously, so the test polls for its drawable instead of
            // asserting it at once.
            idleUntil(() -> c.get().im_head.getDrawable() != null);
        }
    }

    @Test
    public void unsetNameWeChatAndEmailShowPlaceholders() throws Exception {
        // The test relies on ApiServer.user returning the record the server answers with, so
        // blanking these three fields before open() changes the reply.
        JsonObject u = ApiServer.user(MOBILE);
        u.addProperty("user_name", "");
        u.addProperty("weicat", "");
        u.addProperty("email", "");
        try (ActivityController<InformationActivity> c = open()) {
            View v = root(c.get());
            assertEquals("暂未设置昵称", text(v, R.id.tv_name));
            assertEquals("未绑定", text(v, R.id.tv_wechat));
            assertEquals("未绑定", text(v, R.id.tv_email));
        }
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheUsersImg() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        // The previous img URL is kept to prove the upload replaced it.
        String before = ApiServer.user(MOBILE).get("img").getAsString();
        try (ActivityController<InformationActivity> c = open()) {
            InformationActivity activity = c.get();
            click(root(activity), R.id.im_head);
            // The test plays the gallery: the picker gets the request and answers with one image.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            // The picker's result carries a file Uri for the 40x30 PNG written above.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // The upload reply is asynchronous, so the test waits until the success toast appears.
            idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        String img = ApiServer.user(MOBILE).get("img").getAsString();
        // The new img must differ from the old one and be served from the server's file/ path.
        assertTrue(!img.equals(before) && img.startsWith(ApiServer.start() + "file/"));
        try (InputStream in = new URL(img).openStream()) {
            // Fetches the stored file and compares it byte for byte with the decoded Base64 that
            // Utils.BitMapToBase64 produces for the picked file, so the server holds exactly what
            // the app encoded.
            assertArrayEquals(Base64.decode(Utils.BitMapToBase64(picked.getPath()), Base64.NO_WRAP), in.readAllBytes());
        }
    }

    @Test
    public void privacyRowShowsTheStoredAgreement() throws Exception {
        try (ActivityController<InformationActivity> c = open();
             ActivityController<WebViewActivity> web = next(c.get(), R.id.user_protocol, WebViewActivity.class)) {
            assertEquals("用户隐私协议", text(root(web.get()), R.id.tv_title));
            WebView page = web.get().findViewById(R.id.webview);
            // The shadow WebView records the last loadDataWithBaseURL call, and its data must
            // equal the user_protocol string resource.
            assertEquals(web.get().getString(R.string.user_protocol), shadowOf(page).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void logOutLeadsBackToSignInAndANewStartNoLongerSkipsIt() throws Exception {
        // MainActivity is opened first so the test can check that logging out finishes it too.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
             ActivityController<InformationActivity> c = open()) {
            click(root(c.get()), R.id.bt_login);
            assertEquals(LoginStartCodeActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(c.get().isFinishing());
            assertTrue(main.get().isFinishing());
            // Logging out stores islogin as false in Hawk, and the second block checks the effect
            // of that flag on a fresh start.
            assertEquals(false, Hawk.get("islogin"));
        }
        try (ActivityController<LoginStartCodeActivity> login = Robolectric.buildActivity(LoginStartCodeActivity.class).setup()) {
            // A fresh sign-in screen starts no other activity and has exactly one child in its
            // contenter container.
            assertNull(shadowOf(login.get()).getNextStartedActivity());
            assertEquals(1, ((FrameLayout) login.get().findViewById(R.id.contenter)).getChildCount());
        }
    }
}
