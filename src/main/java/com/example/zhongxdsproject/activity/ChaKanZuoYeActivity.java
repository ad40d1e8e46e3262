/*
 * Loads one submitted homework by the task id of the row passed in, shows the student's name, the
 * title and the image, and posts the teacher's written feedback for that same task. Both requests
 * share one confirm dialog as the loading indicator: start shows it, and succ and error each
 * dismiss it. bean is read in onCreate before getData runs, and both getData and submit read its
 * task id, so the extra must be present when the screen opens.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.ChaKanZuoYeBean;
import com.example.zhongxdsproject.bean.ShiJuanListBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * Teacher views one student's homework, opened from PiYueShiJuanActivity (request 1) with the extra
 * "bean" (ShiJuanListBean.DataBean): the uploaded image from teacher_task_info, and the feedback sent
 * with teacher_correct_task. Once it is sent, result 10 removes the row there.
 */
public class ChaKanZuoYeActivity extends BaseActivity {
    /**
     * The row passed in; only its task id is used, as the key of both requests.
     */
    private ShiJuanListBean.DataBean bean;
    /**
     * One instance reused by every request of the screen, so each show and dismiss acts on the
     * same window.
     */
    private SDDialogConfirm dialog;
    private TextView tvName;
    private ImageView iv;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakanzuoye);
        bean = (ShiJuanListBean.DataBean) getIntent().getSerializableExtra("bean");
        dialog = new SDDialogConfirm(this);
        ((TextView) findViewById(R.id.tv_title)).setText("查看作业");
        tvName = findViewById(R.id.tv_name);
        iv = findViewById(R.id.iv);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The homework loads as soon as the screen opens; the save button is already live before
        // the reply arrives.
        getData();
    }

    /**
     * Posts the task id to teacher_task_info and, on success, fills one text line as name, " : ",
     * title, e.g. user_name "A" and title "Unit 2" give "A : Unit 2", then Glide loads the image
     * address into iv.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", bean.getTask_id());
        OkHttpClientUtils.doPost(HttpState.teacher_task_info, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(ChaKanZuoYeActivity.this, dialog).show();
            }

            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(ChaKanZuoYeActivity.this, dialog).dismiss();
                // The reply is parsed as ChaKanZuoYeBean, but its data has the type of a list row,
                // so the detail fills the same fields as a row of ShiJuanListBean.
                ShiJuanListBean.DataBean data = new Gson().fromJson(json, ChaKanZuoYeBean.class).getData();
                tvName.setText(data.getUser_name() + " : " + data.getTitle());
                Glide.with(ChaKanZuoYeActivity.this).load(data.getImg()).into(iv);
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(ChaKanZuoYeActivity.this, dialog).dismiss();
                Toast.makeText(ChaKanZuoYeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the teacher's id read from Hawk under "userid", the task id and the trimmed feedback
     * to teacher_correct_task; an empty box goes out as an empty content string.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("task_id", bean.getTask_id());
        map.put("content", etContent.getText().toString().trim());
        OkHttpClientUtils.doPost(HttpState.teacher_correct_task, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(ChaKanZuoYeActivity.this, dialog).show();
            }

            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(ChaKanZuoYeActivity.this, dialog).dismiss();
                Toast.makeText(ChaKanZuoYeActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // setResult comes before finish so the code reaches the caller; no data Intent is
                // attached.
                setResult(10);
                finish();
            }

            @Override
            public void error(String message) {
                // On failure the screen stays open with the feedback still in the box, so it can
                // be sent again.
                UtilsView.showHttpDialog(ChaKanZuoYeActivity.this, dialog).dismiss();
                Toast.makeText(ChaKanZuoYeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
