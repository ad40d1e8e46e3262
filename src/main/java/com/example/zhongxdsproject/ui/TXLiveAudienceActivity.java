/*
 * Plays a live RTMP stream and overlays group chat for a student. onCreate reads the three extras,
 * binds views, registers with EventBus and starts the player. Chat arrives as TXMessageModel
 * events on the main thread and goes to the bullet chat, while the send button routes typed text
 * through sendMessage. onDestroy undoes this in order: it stops the player, releases the video
 * view, unregisters, and then reports leaving when an open_punch_id was given.
 */
package com.example.zhongxdsproject.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.business.LoginBusiness;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TXMessageModel;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.view.BulletChatView;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Live class for a student. KeChengXuexiActivity passes "url", "group_id" and "open_punch_id";
 * activity/adapter/KeChengBiaoAdapter passes "url" only. The url plays on the video view, the
 * class's IM group messages show in the bullet chat, and leaving posts sign_out_live.
 */
public class TXLiveAudienceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.video_view)
    TXCloudVideoView mView;
    @BindView(R.id.btn_message_input)
    ImageView btn_message_input;
    private String url;
    /**
     * Both fields stay null when the starter passes only url. A null open_punch_id makes onDestroy
     * skip the leave report.
     */
    private String group_id;
    private String open_punch_id;
    private TXLivePlayer mLivePlayer;
    private BulletChatView bulletchat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txliveaudience);
        // Binding must come before any use of tv_title, mView or btn_message_input below, since
        // they are null until then.
        ButterKnife.bind(this);
        // The screen registers here and unregisters in onDestroy, so chat events reach onEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("url");
        group_id = getIntent().getStringExtra("group_id");
        open_punch_id = getIntent().getStringExtra("open_punch_id");
        tv_title.setText("直播");
        // This view is looked up by id rather than bound, and it must be set before the first
        // event reaches onEvent.
        bulletchat = findViewById(R.id.bulletchat);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The player is created and attached to the video view before playback starts, so frames
        // render there. The url is played as a live RTMP stream.
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        btn_message_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only reveals the input row; nothing in this class hides it again.
                findViewById(R.id.ln_input).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit text is looked up on each click, and the message goes to the group_id
                // read when the screen started.
                sendMessage(TXLiveAudienceActivity.this, group_id, (EditText) findViewById(R.id.et_message));
            }
        });
    }

    /**
     * Sends the typed text to the IM group as the user (Hawk "nick_img", "nick_name"); it comes back
     * through InitBusiness's listener as a TXMessageModel. Also KaiShiZhiBo's chat.
     */
    public static void sendMessage(final Activity activity, String group, final EditText et_message) {
        // The text is trimmed before sending. On failure the text stays in the box and a toast
        // shows; on success the box is cleared.
        LoginBusiness.sendGroupMessage(group, Hawk.get("nick_img"), Hawk.get("nick_name"), et_message.getText().toString().trim(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                MyToast.show(activity, "发送失败");
            }

            @Override
            public void onSuccess(TIMMessage message) {
                et_message.setText("");
            }
        });
    }

    /**
     * MAIN thread mode lets addBulletChat touch views even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TXMessageModel messageModel) {
        bulletchat.addBulletChat(messageModel);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped first, and the video view is released after it, before EventBus is
        // left and the leave report is sent.
        mLivePlayer.stopPlay(true);
        mView.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaving lowers the class's viewer count; the reply is not needed.
        if (open_punch_id != null) {
            // The report sends the open_punch_id with the saved user id. All three callbacks are
            // empty, so neither success nor failure changes the closing screen.
            Map<String, String> map = new HashMap<>();
            map.put("open_punch_id", open_punch_id);
            map.put("user_id", Hawk.get("userid"));
            OkHttpClientUtils.doPost(HttpState.sign_out_live, map, new HttpResult() {
                @Override
                public void succ(String json) {
                }

                @Override
                public void error(String message) {
                }

                @Override
                public void start() {
                }
            });
        }
        // super.onDestroy runs last, so the player, view and EventBus cleanup above all happen
        // before the base class tears down.
        super.onDestroy();
    }
}
