/*
 * Runs the anchor side of a live stream. It starts a camera preview and pushes it with
 * TXLivePusher, and shows chat messages in a bullet-chat view. Setup happens in onCreate through
 * init. Lifecycle callbacks forward to the preview view, and onDestroy stops the push and preview
 * and unregisters from EventBus. Push events and network statistics arrive through
 * ITXLivePushListener and are only logged. Messages posted on EventBus as TXMessageModel are added
 * to the bullet chat on the main thread.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.TXMessageModel;
import com.example.zhongxdsproject.view.BulletChatView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TXLiveAnchorActivity extends BaseActivity implements ITXLivePushListener {
    @BindView(R.id.pusher_tx_cloud_view) TXCloudVideoView mPusherView;
    @BindView(R.id.bulletchat)
    BulletChatView bulletchat;
    TXLivePusher mLivePusher;
    TXLivePushConfig mLivePushConfig;
    SDDialogConfirm dialog;
    /**
     * Push target handed to startPusher after surrounding whitespace is trimmed.
     */
    String rtmpURL ="rtmp://livepush.example/live/1-1?txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME";
    private String TAG = "推流";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txliveanchor);
        // Registering here pairs with the unregister in onDestroy. Events delivered after that
        // call reach onEvent, which needs bulletchat bound.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        init();
        create_group();
    }
    public void init(){
        // The config must be set on the pusher before the preview and the push start.
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        dialog = new SDDialogConfirm(this);
        // Preview starts on the bound view before pushing, so the camera image is visible even if
        // startPusher fails.
        mLivePusher.startCameraPreview(mPusherView);
        int result = mLivePusher.startPusher(rtmpURL.trim());
        // On -5 the method returns early, so the push listener is never set and the messages below
        // are not added.
        if (result == -5) {
            Log.e("zsy","连接失败");
            return;
        }
        mLivePusher.setPushListener(this);



        TXMessageModel messageModel=new TXMessageModel();
        messageModel.setId("1");
        messageModel.setHead("");
        messageModel.setName("宇智波");
        messageModel.setContent("火遁豪火球摸求子火遁豪火球摸求子火遁豪火球摸求子火遁豪火球摸求子");
        // The same model instance is added ten times.
        for(int i=0;i<10;i++){
        bulletchat.addBulletChat(messageModel);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the view being unbound. Resuming and pausing the preview view
        // follows the activity's visible lifecycle.
        if (mPusherView != null) {
            mPusherView.onResume();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (mPusherView != null) {
            mPusherView.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        // The push stops before the preview, and both happen before EventBus unregisters and the
        // view is destroyed.
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        EventBus.getDefault().unregister(this);
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        super.onDestroy();
    }

    public void create_group(){

    }


    /**
     * 腾讯直播提示信息
     * @param event
     * @param param
     */
    @Override
    public void onPushEvent(int event, Bundle param) {
        // EVT_MSG is read from the event bundle. The code assumes param is non-null.
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");

        Log.e("zsy","pushEventLog=" + msg);
    }

    /**
     * 腾讯直播网络信息
     * @param bundle
     */
    @Override
    public void onNetStatus(Bundle bundle) {
        String log = getStatus(bundle);


        // Logs six of the statistics as one line. The padded multi-line text from getStatus is
        // built first but not printed.
        Log.e("zsy","Current status, CPU:" + bundle.getString("CPU_USAGE") +
                ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT") +
                ", SPD:" + bundle.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + bundle.getInt("VIDEO_FPS") +
                ", ARA:" + bundle.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps");
    }


    /**
     * Lays out twelve statistics in four rows of 3, 4, 3 and 2 columns. Each "%-14s"-style field
     * left-justifies and pads to that width, so a value like "FPS:15" fills 8 characters under
     * "%-8s".
     */
    private String getStatus(Bundle statusBundle) {
        String str = String.format("%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s %-12s\n%-14s %-14s",
                "CPU:"+statusBundle.getString("CPU_USAGE"),
                "RES:"+statusBundle.getInt("VIDEO_WIDTH")+"*"+statusBundle.getInt("VIDEO_HEIGHT"),
                "SPD:"+statusBundle.getInt("NET_SPEED")+"Kbps",
                "JIT:"+statusBundle.getInt("NET_JITTER"),
                "FPS:"+statusBundle.getInt("VIDEO_FPS"),
                "GOP:"+statusBundle.getInt("VIDEO_GOP")+"s",
                "ARA:"+statusBundle.getInt("AUDIO_BITRATE")+"Kbps",
                "QUE:"+statusBundle.getInt("AUDIO_CACHE")+"|"+statusBundle.getInt("VIDEO_CACHE"),
                "DRP:"+statusBundle.getInt("AUDIO_DROP")+"|"+statusBundle.getInt("VIDEO_DROP"),
                "VRA:"+statusBundle.getInt("VIDEO_BITRATE")+"Kbps",
                "SVR:"+statusBundle.getString("SERVER_IP"),
                "AUDIO:"+statusBundle.getString("AUDIO_PLAY_INFO"));
        return str;
    }

    /**
     * Delivered on the main thread: a group message joins the bullet chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TXMessageModel messageModel){
        bulletchat.addBulletChat(messageModel);

    }

}
