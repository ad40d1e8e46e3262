/*
 * Runs the teacher's live broadcast. onCreate starts the camera preview at once, then posts for
 * push details and begins pushing only when the reply arrives. That reply, kept in live, supplies
 * the group id for the send button and the punch id for close(). Until it arrives, sending passes
 * a null group and close() just finishes. Chat messages arrive as EventBus events on the main
 * thread and are appended to messages. onDestroy stops pushing and the preview and unregisters
 * from EventBus.
 */
package com.example.zhongxdsproject.anchor;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.BullectChatListAdapter;
import com.example.zhongxdsproject.bean.GetPushUrlBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TXMessageModel;
import com.example.zhongxdsproject.ui.TXLiveAudienceActivity;
import com.example.zhongxdsproject.utils.MyToast;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teacher's live class, opened from StartShangkeActivity with "course_school_id" (ids joined by "_")
 * and "course_info_id". get_push_url gives the push url and the IM group: the camera is pushed and
 * the group's messages show in the chat. Stopping posts close_live and shows
 * FinishDetailDialogFragment, whose button closes the screen.
 */
public class KaiShiZhiBo extends BaseActivity {
    private String course_school_id;
    private String course_info_id;
    private TXLivePusher mLivePusher;
    /**
     * Null until get_push_url succeeds, and it stays null if that request fails.
     */
    private GetPushUrlBean.DataBean live;
    /**
     * The same list object is handed to mAdapter, so adding here and then notifying is how the
     * chat grows.
     */
    private List<TXMessageModel> messages = new ArrayList<>();
    private BullectChatListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaishizhibo);
        // Paired with the unregister in onDestroy; onEvent is only called while this screen is
        // registered.
        EventBus.getDefault().register(this);
        course_school_id = getIntent().getStringExtra("course_school_id");
        course_info_id = getIntent().getStringExtra("course_info_id");
        ((TextView) findViewById(R.id.tv_title)).setText("开始直播");
        // Back and stop share one listener, so leaving with the back button also ends the class
        // through close().
        View.OnClickListener stop = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(stop);
        findViewById(R.id.tv_stop).setOnClickListener(stop);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current edit box; the group id is null until the push reply has
                // arrived.
                TXLiveAudienceActivity.sendMessage(KaiShiZhiBo.this, live == null ? null : live.getGroupid(), (EditText) findViewById(R.id.et_message));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BullectChatListAdapter(R.layout.adapter_bullectchat, messages);
        recyclerView.setAdapter(mAdapter);

        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(new TXLivePushConfig());
        // The preview starts before the server reply, so the camera shows while pushing waits for
        // its url.
        mLivePusher.startCameraPreview((TXCloudVideoView) findViewById(R.id.video_view));
        Map<String, String> map = new HashMap<>();
        map.put("course_school_id", course_school_id);
        map.put("course_info_id", course_info_id);
        // close() reads the same Hawk key "userid".
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.get_push_url, map, new HttpResult() {
            @Override
            public void succ(String json) {
                live = new Gson().fromJson(json, GetPushUrlBean.class).getData();
                // Pushing starts only here. If the request fails, the preview keeps running,
                // nothing is pushed and live stays null.
                mLivePusher.startPusher(live.getUrl());
            }

            @Override
            public void error(String message) {
                MyToast.show(KaiShiZhiBo.this, message);
            }

            @Override
            public void start() {
            }
        });
    }

    /** Ends the class: close_live gives its length and audience for the summary dialog. */
    private void close() {
        // Without the push reply there is no open_punch_id to send, so the screen closes without
        // posting close_live.
        if (live == null) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("open_punch_id", live.getOpen_punch_id());
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.close_live, map, new HttpResult() {
            @Override
            public void succ(String json) {
                // The stream stops only after close_live succeeds; on error only a toast shows and
                // pushing goes on.
                mLivePusher.stopPusher();
                JsonObject data = new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data");
                Bundle args = new Bundle();
                // Copies the three summary values into the dialog arguments as strings. If a key
                // is missing, data.get returns null and getAsString throws.
                for (String key : new String[]{"time", "heartCount", "totalMemberCount"}) {
                    args.putString(key, data.get(key).getAsString());
                }
                FinishDetailDialogFragment dialog = new FinishDetailDialogFragment();
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "finish");
            }

            @Override
            public void error(String message) {
                MyToast.show(KaiShiZhiBo.this, message);
            }

            @Override
            public void start() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TXMessageModel messageModel) {
        // Each message is appended at the end; notifyDataSetChanged then redraws every row.
        messages.add(messageModel);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Called even when close() already stopped the pusher, so leaving by any route ends the
        // stream.
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        // Unregistered before super.onDestroy, so no event reaches this screen after that point.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
