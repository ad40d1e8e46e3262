/*
 * Shows the signed-in user's profile and lets the user open edit screens, log out or replace the
 * avatar. onResume calls data(), which posts the "userid" stored in Hawk to HttpState.users and
 * fills the name, phone, WeChat and email views from the parsed InformationModel, so changes made
 * on the screens launched from onClick appear on return. Tapping the avatar opens PictureSelector
 * with request code 188; onActivityResult matches that code, shows the chosen image, stores its
 * path in filePath and calls setHead(), which uploads it as a base64 data URI. Both requests show
 * the progress dialog from UtilsView.showHttpDialog in start() and dismiss it in succ() and
 * error().
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.InformationModel;
import com.example.zhongxdsproject.utils.GlideEngine;
import com.example.zhongxdsproject.utils.Utils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.fanwe.library.view.CircleImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.re_chageusername)
    RelativeLayout re_chageusername;
    @BindView(R.id.re_chagepassword)
    RelativeLayout re_chagepassword;
    @BindView(R.id.re_chagephone)
    RelativeLayout re_chagephone;
    @BindView(R.id.re_chageemail)
    RelativeLayout re_chageemail;
    @BindView(R.id.re_adress)
    RelativeLayout re_adress;
    @BindView(R.id.user_protocol)
    RelativeLayout user_protocol;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.im_head)
    CircleImageView im_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phonenum)
    TextView tv_phonenum;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.tv_email)
    TextView tv_email;
    /**
     * Progress dialog shared by both requests; created in init(), so it exists before onResume
     * makes the first data() call.
     */
    SDDialogConfirm dialog;
    /**
     * Local path of the last picked image; onActivityResult sets it just before setHead() reads
     * it.
     */
    String filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding must come before init(), which dereferences the bound views.
        ButterKnife.bind(this);
        init();
        // These three Hawk keys are overwritten each time this screen is created: an empty
        // "ltem_bank_id", the title "闲逛" and type 3. KeChengDetailsActivity writes the same three
        // values.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("个人信息");
        re_chageusername.setOnClickListener(this);
        re_chagepassword.setOnClickListener(this);
        re_chagephone.setOnClickListener(this);
        re_chageemail.setOnClickListener(this);
        re_adress.setOnClickListener(this);
        user_protocol.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        im_head.setOnClickListener(this);
        dialog = new SDDialogConfirm(InformationActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on creation, refreshes the profile after the user
        // returns from the edit screens, the address list or the picker.
        data();
    }

    public void data() {
        Map map = new HashMap<>();
        // The user id is read from Hawk under "userid"; setHead() identifies the user with the
        // same key.
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.users, map, new HttpResult() {
            @Override
            public void succ(String content) {
                UtilsView.showHttpDialog(InformationActivity.this, dialog).dismiss();
                InformationModel informationModel = new Gson().fromJson(content, InformationModel.class);
                // The server's avatar URL goes straight to Glide and replaces whatever im_head
                // shows, including an image picked locally.
                Glide.with(InformationActivity.this).load(informationModel.getData().getImg()).into(im_head);
                // An empty name and a null name both fall back to the "暂未设置昵称" placeholder.
                if ("".equals(informationModel.getData().getUser_name()) || informationModel.getData().getUser_name() == null) {
                    tv_name.setText("暂未设置昵称");
                } else {
                    tv_name.setText(informationModel.getData().getUser_name());
                }
                tv_phonenum.setText(informationModel.getData().getMobile());
                // Only an empty string selects "未绑定" here, while the email branch below uses
                // TextUtils.isEmpty, which also treats null as unset.
                if ("".equals(informationModel.getData().getWeicat())) {
                    tv_wechat.setText("未绑定");

                } else {
                    tv_wechat.setText(informationModel.getData().getWeicat());
                }
                if (TextUtils.isEmpty(informationModel.getData().getEmail())) {
                    tv_email.setText("未绑定");
                } else {
                    tv_email.setText(informationModel.getData().getEmail());
                }
            }

            @Override
            public void error(String content) {
                UtilsView.showHttpDialog(InformationActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(InformationActivity.this, dialog).show();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Clears the login flag before launching the code-login screen;
                // MyApplication.exitActivity() and finish() run after the new activity has been
                // requested.
                Hawk.put("islogin", false);
                startActivity(new Intent(InformationActivity.this, LoginStartCodeActivity.class));
                MyApplication.exitActivity();
                finish();
                break;
            case R.id.im_head:
                // Single-image gallery pick with the original-image option; 188 is the request
                // code matched in onActivityResult.
                PictureSelector.create(InformationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isOriginalImageControl(true)
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case R.id.re_adress:
                startActivity(new Intent(InformationActivity.this, AdressListActivity.class));
                break;
            case R.id.user_protocol:
                // Passes the heading and the protocol text from R.string.user_protocol to
                // WebViewActivity as extras.
                startActivity(new Intent(InformationActivity.this, WebViewActivity.class).putExtra("title", "用户隐私协议").putExtra("content", getResources().getString(R.string.user_protocol)));
                break;
            case R.id.re_chagepassword:
                startActivity(new Intent(InformationActivity.this, ChagePasswordActivity.class));
                break;
            case R.id.re_chageusername:
                // Each edit screen receives the text currently displayed. For an unset name or
                // email, that is the placeholder set in data(), not an empty string.
                startActivity(new Intent(InformationActivity.this, ChageUserNameActivity.class).putExtra("username", tv_name.getText().toString()));
                break;
            case R.id.re_chagephone:
                startActivity(new Intent(InformationActivity.this, ChagePhoneNumActivity.class).putExtra("phone", tv_phonenum.getText().toString()));
                break;
            case R.id.re_chageemail:
                startActivity(new Intent(InformationActivity.this, ChageEmailNumActivity.class).putExtra("email", tv_email.getText().toString()));
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns null data, so nothing is uploaded; resultCode is not checked.
        if (data != null) {
            if (requestCode == 188) {
                // maxSelectNum(1) makes index 0 the only entry. The picked image is shown at once,
                // before setHead() reports whether the upload succeeded.
                Glide.with(InformationActivity.this).load(PictureSelector.obtainMultipleResult(data).get(0).getPath()).into(im_head);
                filePath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                setHead();
            }
        }
    }

    /**
     * Reads filePath, so it must only be called after onActivityResult has set it.
     */
    public void setHead() {
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        try {
            // Wraps the base64 text from Utils.BitMapToBase64 in a data URI with a PNG prefix. If
            // that call throws, the trace is printed and the request is still sent with only
            // "user_id".
            map.put("img", "data:image/png;base64," + Utils.BitMapToBase64(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpClientUtils.doPost(HttpState.process_img, map, new HttpResult() {
            @Override
            public void succ(String content) {
                UtilsView.showHttpDialog(InformationActivity.this, dialog).dismiss();
                // Success only shows a toast; the avatar view already holds the local image set in
                // onActivityResult.
                Toast.makeText(InformationActivity.this, "修改成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void error(String content) {
                UtilsView.showHttpDialog(InformationActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(InformationActivity.this, dialog).show();
            }
        });
    }
}
