package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

/**
 * Edits one note, opened from MyNoteActivity (request 1) with "note_id"; result 11 would make that
 * list reload. For now it keeps the id and shows its title only.
 */
public class EditNoteActivity extends BaseActivity {
    private String note_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnote);
        note_id = getIntent().getStringExtra("note_id");
        ((TextView) findViewById(R.id.tv_title)).setText("编辑笔记");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
