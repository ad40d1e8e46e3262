/*
 * Lets the user write a note with a title and a body and posts it to the server. onCreate reads
 * ltem_bank_id, title and type from Hawk storage and prefills the title field with the stored
 * title; BaoGaoActivity is one place that stores these keys. A tap on save checks both fields,
 * builds a form map and posts it to add_note. The request callbacks show a progress dialog when it
 * starts, hide it on either outcome, and close the screen on success.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class AddBiJiActivity extends BaseActivity {

    @BindView(R.id.et_titel)
    EditText etTitel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.header)
    LinearLayout header;
    /**
     * Shared by the start, succ and error callbacks of the save request, so the dialog shown when
     * the request starts is the one dismissed afterwards.
     */
    private SDDialogConfirm dialog;
    private String ltem_bank_id;
    private String title;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bi_ji);
        ButterKnife.bind(this);
        dialog = new SDDialogConfirm(this);
        ltem_bank_id = Hawk.get("ltem_bank_id");
        title = Hawk.get("title");
        // The stored value is unboxed into an int, so an Integer must already be stored under
        // "type" before this screen opens; BaoGaoActivity stores 3.
        type = Hawk.get("type");

        // Only the title is prefilled; the content field always starts empty.
        etTitel.setText(title);

    }

    @OnClick({R.id.rl_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                // Both fields are trimmed before the check, so input made only of spaces counts as
                // empty and stops the save with a toast.
                String titel = etTitel.getText().toString().trim();
                if (TextUtils.isEmpty(titel)) {
                    Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }

                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                Map<String, String> map = new HashMap<>();
                // The user id is read from Hawk at save time, not in onCreate.
                map.put("user_id", Hawk.get("userid"));
                // The bank id is sent only when it is non-empty; BaoGaoActivity stores "", so
                // notes saved from there go out without this key.
                if (!TextUtils.isEmpty(ltem_bank_id)) {
                    map.put("ltem_bank_id", ltem_bank_id);
                }
                map.put("content", content);
                map.put("title", titel);
                // The int is sent as its decimal text, for example 3 becomes "3".
                map.put("type", type + "");
                OkHttpClientUtils.doPost(HttpState.add_note, map, new HttpResult() {
                    @Override
                    public void succ(String json) {
                        // On success the dialog is hidden before finish(), so no dialog stays open
                        // after the screen closes.
                        UtilsView.showHttpDialog(AddBiJiActivity.this, dialog).dismiss();
                        Toast.makeText(AddBiJiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void error(String json) {
                        UtilsView.showHttpDialog(AddBiJiActivity.this, dialog).dismiss();
                        // On failure the screen stays open with the typed text, and the raw error
                        // string from the callback is shown as the toast.
                        Toast.makeText(AddBiJiActivity.this, json, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void start() {
                        UtilsView.showHttpDialog(AddBiJiActivity.this, dialog).show();
                    }
                });


                break;
        }
    }
}
