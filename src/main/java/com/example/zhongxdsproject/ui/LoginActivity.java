/*
 * Runs the entry screen, which loads app configuration and then lets the user go on to
 * LoginStartCodeActivity. onCreate binds the views, registers this activity as click listener and
 * calls config. config posts an empty form and stores the parsed InitActModel through
 * InitActModelDao. The agreement link reads that stored model for its text, so it depends on
 * config having succeeded at least once. A network failure offers a retry that calls config again,
 * or otherwise finishes the screen.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.InitActModel;
import com.example.zhongxdsproject.utils.InitActModelDao;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_tiyan)
    ImageView iv_tiyan;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    SDDialogConfirm dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        dialog=new SDDialogConfirm(this);
        iv_tiyan.setOnClickListener(this);
        init();

    }

    public void init() {
        tv_xieyi.setOnClickListener(this);
        config();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tiyan:
                startActivity(new Intent(this, LoginStartCodeActivity.class));
                // finish removes this screen, so pressing Back on the next screen does not return
                // here.
                finish();
                break;
            case R.id.tv_xieyi:
                // Cancels any pending runnable before the dialog opens, so a delayed start cannot
                // leave the screen while the agreement is shown.
                handler.removeCallbacks(runnable);
                // The agreement text comes from the model saved by config. Agreeing continues to
                // LoginStartCodeActivity; declining closes this screen.
                UtilsView.showXieYiDialog("用户协议", InitActModelDao.query().getData().getStr(), "同意", "不同意", LoginActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String msg) {
                        startActivity(new Intent(LoginActivity.this, LoginStartCodeActivity.class));
                        finish();
                    }
                    @Override
                    public void error(String msg) {
                        finish();
                    }
                });
                break;
            default:
        }
    }
    //配置信息
    public void config() {
        Map<String, String> map = new HashMap<>();
        OkHttpClientUtils.doPost(HttpState.config, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(LoginActivity.this,dialog).show();
            }

            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(LoginActivity.this,dialog).dismiss();
                InitActModel model = new Gson().fromJson(s, InitActModel.class);
                // Saved locally so that the agreement dialog can later read its text through
                // InitActModelDao.query.
                InitActModelDao.insertOrUpdate(model);
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(LoginActivity.this,dialog).dismiss();
                // Shown through runOnUiThread, so the dialog is built on the main thread whichever
                // thread delivers error.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UtilsView.showDeleteDialog("提示", "网络连接失败", "重试","取消", LoginActivity.this, new DialogCallBack() {
                            @Override
                            public void succ(String msg) {
                                // Retry calls config again, which repeats the whole cycle of
                                // showing the dialog, posting and parsing.
                                config();
                            }
                            @Override
                            public void error(String msg) {
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(LoginActivity.this,LoginStartCodeActivity.class));
            finish();
        }
    };
    @Override
    protected void onDestroy() {
        // Removing the runnable here keeps a pending start of LoginStartCodeActivity from firing
        // after this activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
