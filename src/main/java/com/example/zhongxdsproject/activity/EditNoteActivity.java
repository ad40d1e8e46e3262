/*
 * Loads a note into the add-note form and sends the edited version back, both through my_note: one
 * endpoint, with title and content added to the request only when saving. data() is called once
 * from onCreate with nulls to load, and again from the save button with the checked text. Every
 * request shares one dialog as the loading indicator, shown in start and dismissed in succ and
 * error.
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits one note, opened from MyNoteActivity (request 1) with "note_id": my_note loads it, and
 * saving sends the change on my_note, then result 11 makes that list reload. Reuses AddBiJi's form.
 */
public class EditNoteActivity extends BaseActivity {
    private EditText etTitel;
    private EditText etContent;
    private SDDialogConfirm dialog;
    /**
     * The id from the caller; it goes out with every request, load and save alike.
     */
    private String note_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bi_ji);
        etTitel = findViewById(R.id.et_titel);
        etContent = findViewById(R.id.et_content);
        dialog = new SDDialogConfirm(this);
        note_id = getIntent().getStringExtra("note_id");
        ((TextView) findViewById(R.id.tv_title)).setText("编辑笔记");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so text of only spaces counts as empty and is refused
                // below; the title is checked first, so with both empty only the title message
                // shows.
                String titel = etTitel.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(titel)) {
                    Toast.makeText(EditNoteActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(content)) {
                    Toast.makeText(EditNoteActivity.this, "请填写内容", Toast.LENGTH_SHORT).show();
                } else {
                    data(titel, content);
                }
            }
        });
        // A null title selects the loading branch of data().
        data(null, null);
    }

    /**
     * Without a title it loads the note into the form; with one it saves the form, answers 11 and
     * closes.
     */
    public void data(final String titel, String content) {
        // The user id from Hawk and the note id go in both modes; title and content are added only
        // in save mode, so a load request carries just the two ids.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("note_id", note_id);
        if (titel != null) {
            map.put("title", titel);
            map.put("content", content);
        }
        OkHttpClientUtils.doPost(HttpState.my_note, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(EditNoteActivity.this, dialog).dismiss();
                // titel is final so the callback can test it: one callback serves both modes, and
                // save mode ends here without reading the reply.
                if (titel != null) {
                    Toast.makeText(EditNoteActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    setResult(11);
                    finish();
                    return;
                }
                try {
                    // Load mode reads data.title and data.content; optString gives an empty string
                    // for a missing key, so that box is left empty. A reply without a data object
                    // throws JSONException, which is only printed, leaving the form as it was.
                    JSONObject note = new JSONObject(json).getJSONObject("data");
                    etTitel.setText(note.optString("title"));
                    etContent.setText(note.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
                UtilsView.showHttpDialog(EditNoteActivity.this, dialog).dismiss();
                // The error text is shown as it arrives; the form keeps whatever was typed.
                Toast.makeText(EditNoteActivity.this, json, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(EditNoteActivity.this, dialog).show();
            }
        });
    }
}
