/*
 * Shows a summary of the user's card. onCreate inflates the layout, binds the views and calls
 * init, which wires the button and calls data. data posts the stored user id to HttpState.my_card,
 * and the success callback fills the image and text fields from the parsed TingKeZhengModel. The
 * button opens TingKeZhengDetailsActivity, which sends the same request to show more fields. One
 * SDDialogConfirm, created in init before the request, goes to UtilsView.showHttpDialog on every
 * callback: it is shown on start and dismissed on success or error.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TingKeZhengModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class TingKeZhengActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.tv_kechengtitle)
    TextView tv_kechengtitle;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_riqi)
    TextView tv_riqi;
    @BindView(R.id.tv_banji)
    TextView tv_banji;

    /**
     * Assigned in init before data runs, so it already exists when the request callbacks pass it
     * to UtilsView.showHttpDialog.
     */
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tingkezheng);
        // Binding has to come before init, because init writes to tv_title and bt_login; until
        // binding those fields are null.
        ButterKnife.bind(this);

        init();

        // These three Hawk entries get fixed values every time this screen is created, and they
        // are written only after init has already issued the request.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        dialog = new SDDialogConfirm(this);
        tv_title.setText("听课证");
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TingKeZhengActivity.this,TingKeZhengDetailsActivity.class));
            }
        });
        data();
    }

    public void data(){
        Map params = new HashMap<>();
        // The request has a single parameter, the user id read from Hawk under the key "userid".
        params.put("user_id",Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.my_card, params, new HttpResult() {
            @Override
            public void succ(String string) {
                // The dialog is dismissed before the response is parsed, so a failure in parsing
                // or in filling the views below still leaves no dialog open.
                UtilsView.showHttpDialog(TingKeZhengActivity.this, dialog).dismiss();
                TingKeZhengModel model = new Gson().fromJson(string, TingKeZhengModel.class);
                // Every value comes from model.getData(), and Glide loads the image URL into
                // im_head.
                Glide.with(TingKeZhengActivity.this).load(model.getData().getImg()).into(im_head);
                tv_kechengtitle.setText(model.getData().getCourse_title());
                tv_teacher.setText(model.getData().getTeacher());
                tv_name.setText("姓名:"+model.getData().getUser_name());
                tv_school.setText("上课地点:"+model.getData().getSchool_name());
                // The view names cross over: tv_riqi shows getTime with a label, while tv_time
                // shows getEnd_time with no label.
                tv_riqi.setText("上课时间:"+model.getData().getTime());
                tv_time.setText(model.getData().getEnd_time());
                tv_banji.setText("班级 : "+model.getData().getClass_title());
            }

            @Override
            public void error(String string) {
                UtilsView.showHttpDialog(TingKeZhengActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(TingKeZhengActivity.this, dialog).show();
            }
        });
    }
}
