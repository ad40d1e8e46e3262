/*
 * Drives the scan screen under Robolectric by setting the static ZXingView.frame to a picture and
 * then advancing the main looper, so the scanner view decodes that picture as its next camera
 * frame. The tests check the toast and vibration for live frames, for a PNG handed back from the
 * gallery through onActivityResult, and for a null frame, which the screen reports as a camera
 * failure. The last test starts from the home screen's scan button and goes through the camera
 * permission request instead. Each test sets frame itself, and the @After hook clears it
 * afterwards.
 */
package com.example.zhongxdsproject.ui;

import static com.example.zhongxdsproject.TestSupport.click;
import static com.example.zhongxdsproject.TestSupport.idleUntil;
import static com.example.zhongxdsproject.TestSupport.root;
import static com.example.zhongxdsproject.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.TestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Issue 5, job 9: scanning; the test plays the camera by handing ZXingView a picture. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * Runs after every test, whether it passed or not, so a picture left in the static field
     * cannot reach the next test's scanner.
     */
    @After
    public void noCamera() {
        // A null frame is what withoutACameraTheFailureShows relies on to get the camera failure
        // toast.
        ZXingView.frame = null;
    }

    /** A picture of a QR code holding the text. */
    static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 160 by 160 module matrix, and the same size is used for the pixel
        // array and the bitmap below.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        // The pixels are laid out row after row, which is the order Bitmap.createBitmap expects
        // for an int array with a width of 160.
        int[] pixels = new int[160 * 160];
        for (int i = 0; i < pixels.length; i++) {
            // Index i maps to column i % 160 and row i / 160, so i = 161 reads m.get(1, 1), the
            // second pixel of the second row.
            pixels[i] = m.get(i % 160, i / 160) ? Color.BLACK : Color.WHITE;
        }
        // ARGB_8888 keeps the pure black and white values exactly, so the decoder sees sharp
        // module edges.
        return Bitmap.createBitmap(pixels, 160, 160, Bitmap.Config.ARGB_8888);
    }

    /** Lets the camera hand on its next frame. */
    static void nextFrame() {
        // Moves the paused main looper's clock forward by 100 ms, which runs any posted or delayed
        // work due in that window, including the scanner's next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Prepares TestSupport.server() before each test, because each one builds activities under it.
     */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void codesInFrontOfTheCameraAreReadOneAfterAnother() throws Exception {
        // The frame has to be set before setup(), because setup() already starts the scanner,
        // which reads the frame.
        ZXingView.frame = qr("https://example.com/class/7");
        try (ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class).setup()) {
            assertEquals("扫一扫", text(root(c.get()), R.id.tv_title));
            // The decode result is only posted, so nothing is read until the looper has moved on.
            nextFrame();
            assertEquals("https://example.com/class/7", ShadowToast.getTextOfLatestToast());
            Vibrator vibrator = (Vibrator) c.get().getSystemService(Context.VIBRATOR_SERVICE);
            // A successful read vibrates the device for 200 ms, and the shadow vibrator records
            // that duration.
            assertEquals(200, shadowOf(vibrator).getMilliseconds());

            // Changing the frame while the activity stays open checks that the scanner goes on
            // reading after a hit and does not stop at the first code.
            ZXingView.frame = qr("https://example.com/punch/42");
            nextFrame();
            assertEquals("https://example.com/punch/42", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aCodeInAPictureFromTheGalleryIsRead() throws Exception {
        // The picture has to be a real file, because the result intent carries only a file Uri and
        // the screen loads the image from it.
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the decoded
            // modules match the matrix exactly.
            qr("https://example.com/class/9").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class).setup()) {
            // Calls onActivityResult directly with request code 666 and RESULT_OK, just as if the
            // gallery picker had returned this Uri.
            c.get().onActivityResult(666, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // Decoding a picture from the gallery finishes later than the call, so the test polls
            // until the toast holds the encoded text.
            idleUntil(() -> "https://example.com/class/9".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void withoutACameraTheFailureShows() {
        try (ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class).setup()) {
            // No frame is set here, so after one frame interval the scanner has nothing to read
            // and the failure toast appears.
            nextFrame();
            assertEquals("相机打开失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void homeTabOpensTheScannerOnlyWithTheCameraPermission() throws Exception {
        TestSupport.signIn(InformationActivityTest.MOBILE, "123456");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            click(root(main), R.id.im_scan);
            // Without the permission, the click starts the system permission request, which
            // Robolectric records as a started activity with ACTION_REQUEST_PERMISSIONS.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
            // The user refuses the system's request.
            Fragment request = main.getSupportFragmentManager().findFragmentByTag("AndPermission");
            // Sends the denial straight to the fragment tagged "AndPermission", which holds the
            // request, using request code 1 and a single denied camera result.
            request.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("没有权限无法使用", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes each intent as it returns it, and the permission
            // request was already taken above, so null here means the denial opened no scanner.
            assertNull(shadowOf(main).getNextStartedActivity());

            // With the permission already granted, a second click skips the request and opens
            // ScanActivity directly.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            click(root(main), R.id.im_scan);
            assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
