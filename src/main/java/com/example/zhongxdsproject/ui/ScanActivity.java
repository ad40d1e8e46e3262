/*
 * Scans QR codes with the camera through a ZXingView that reports back to this activity as its
 * delegate. The camera starts and recognition begins in onStart, the camera stops in onStop, and
 * the view is released in onDestroy. Each decoded code vibrates the device, shows its text and
 * restarts recognition. An image returned from the gallery is decoded off the main thread and its
 * text, or a "no QR code" notice, is shown.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    /**
     * onActivityResult matches this request code to recognise a result carrying a picked gallery
     * image.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        init();
    }

    public void init(){
        tv_title.setText("扫一扫");
        // Registers this activity to receive scan results and camera-error callbacks.
        zxingview.setDelegate(this);
    }



    @Override
    protected void onStart() {
        super.onStart();

        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别

        // Draws the scan frame before recognition starts, so the user sees where to aim.
        zxingview.showScanRect();
        zxingview.startSpot(); // 开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }


    /**
     * 震动
     */
    private void vibrator() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful decode.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrator();
        Toast.makeText(this,result,Toast.LENGTH_SHORT).show();
        // Recognition starts again so more codes can be scanned without leaving the screen.
        zxingview.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this,"相机打开失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again on every return, whatever the result code.
        zxingview.showScanRect();

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {

                // Decoding from the image path happens in doInBackground, off the main thread;
                // onPostExecute shows the result on the main thread, and a null or empty result
                // shows the "no QR code" toast.
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(data.getData().getPath());
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(ScanActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ScanActivity.this,result,Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            }
        }
    }





}
