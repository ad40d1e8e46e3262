// Stand-in for BGAQRCode 1.x (ZXingView): device stand-in; its camera sees the picture handed to ZXingView.frame.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    /** What the camera sees, set by whoever plays the camera; null: there is no camera and it fails to open. */
    public static Bitmap frame;
    /** The camera hands on a frame this often. */
    static final long FRAME_MS = 100;
    private boolean cameraOpen;
    // Reads the camera's frames until one holds a code, then hands its text to the delegate once.
    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            String text = frame == null ? null : QRCodeDecoder.syncDecodeQRCode(frame);
            if (text == null) {
                postDelayed(this, FRAME_MS);
            } else if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(text);
            }
        }
    };

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startCamera() {
        if (frame == null) {
            super.startCamera();
        } else {
            cameraOpen = true;
        }
    }

    @Override
    public void stopCamera() {
        cameraOpen = false;
        removeCallbacks(spot);
        super.stopCamera();
    }

    /** Recognition runs on the open camera's next frames. */
    @Override
    public void startSpot() {
        if (cameraOpen) {
            removeCallbacks(spot);
            postDelayed(spot, FRAME_MS);
        }
    }
}
