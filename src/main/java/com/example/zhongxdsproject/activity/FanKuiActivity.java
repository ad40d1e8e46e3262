/*
 * Sends the typed feedback with the user id from Hawk to the feedback endpoint and closes on
 * success. One onClick serves the back and submit buttons, telling them apart by view id. The
 * shared dialog is shown while the request runs and dismissed on either outcome.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback form, opened from FragmentOneChildren (no extras): the text goes to feedback, and the
 * screen closes once it is in.
 */
public class FanKuiActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_content;
    private SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        dialog = new SDDialogConfirm(this);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is handled first and returns; the only other registered view, bt_submit, falls
        // through to the submit path.
        if (v.getId() == R.id.rl_back) {
            finish();
            return;
        }
        // Trimmed, so blank text is stopped here with a toast and no request goes out.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("content", content);
        OkHttpClientUtils.doPost(HttpState.feedback, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(FanKuiActivity.this, dialog).dismiss();
                Toast.makeText(FanKuiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // Closes without setting a result, so the caller gets no data back.
                finish();
            }

            @Override
            public void error(String json) {
                UtilsView.showHttpDialog(FanKuiActivity.this, dialog).dismiss();
                // On error the screen stays and keeps the text, showing the server's message.
                Toast.makeText(FanKuiActivity.this, json, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(FanKuiActivity.this, dialog).show();
            }
        });
    }
}
