/*
 * Lets the user change their user name. The screen opens with the name passed in the "username"
 * extra, and the button posts the edited text with the stored user id to the users_update
 * endpoint. onCreate binds the views and calls init, which wires the button to data. In data's
 * callback, start shows the progress dialog, success or error hides it, and only success closes
 * the screen.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ChageUserNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.bt_login)
    Button bt_login;

    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chageusername);
        // Must follow setContentView, since the binding looks the views up in the window's decor
        // view and would find none before the layout is set.
        ButterKnife.bind(this);
        init();
        // Overwrites these three Hawk keys every time the screen is created, before any request is
        // made.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        tv_title.setText("修改用户名");
        dialog = new SDDialogConfirm(this);

        et_username.setText(getIntent().getStringExtra("username"));
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact empty string is refused here; text made only of spaces passes and
                // is sent as typed.
                if(et_username.getText().toString().equals("")){
                    Toast.makeText(ChageUserNameActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
                }else {
                   data();
                }
            }
        });

    }
    public void data(){
        Map map = new HashMap();
        // The user id is read from the Hawk key "userid" at send time, and the name goes untrimmed
        // with the fixed type "1".
        map.put("user_id",Hawk.get("userid"));
        map.put("user_name",et_username.getText().toString());
        map.put("type","1");
        OkHttpClientUtils.doPost(HttpState.users_update, map, new HttpResult() {
            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(ChageUserNameActivity.this, dialog).dismiss();
                Toast.makeText(ChageUserNameActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void error(String s) {
                // On failure the dialog closes but the screen stays open with the edited text, so
                // the button can be pressed again.
                UtilsView.showHttpDialog(ChageUserNameActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(ChageUserNameActivity.this, dialog).show();
            }
        });
    }
}
