/*
 * Collects a post, a region and a score, posts them, then shows the ranking list the server
 * returns for that post and region. The option tree from assessment_add_info is fetched once in
 * onCreate and held in gufenBean; both pickers receive its data and answer with result 100,
 * filling cat_id or china_id. Submit checks the three inputs in order, posts assessment_add, and
 * on success calls info(), which replaces list and refreshes the adapter. Every request goes
 * through post(), which ties the shared dialog to the request and hands only success to a Done
 * callback.
 */
package com.example.zhongxdsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.GuFenResultAdapter;
import com.example.zhongxdsproject.bean.GuFenResultBean;
import com.example.zhongxdsproject.bean.GufenBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Score estimate (估分), opened from HuoDongActivity and FragmentOneChildren (no extras): choose a
 * post (ChooseGangWeiActivity) and a region (ChooseProvinceActivity) from assessment_add_info,
 * enter the score, submit it (assessment_add) and see the ranking of that post and region
 * (assessment_info).
 */
public class GuFenActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_gangwei;
    private TextView tv_diqu;
    private EditText et_score;
    /**
     * Null until assessment_add_info answers; the picker taps check it before opening anything.
     */
    private GufenBean gufenBean;
    /**
     * Empty until a picker returns; submit treats the empty string as not chosen, and params()
     * sends these values as they are.
     */
    private String cat_id = "";
    private String china_id = "";
    /**
     * The adapter holds this same list, so info() changes it in place and only needs
     * notifyDataSetChanged.
     */
    private List<GuFenResultBean.DataBean.ListBean> list = new ArrayList<>();
    private GuFenResultAdapter mAdapter;
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gufen);
        dialog = new SDDialogConfirm(this);
        ((TextView) findViewById(R.id.tv_title)).setText("估分");
        tv_gangwei = findViewById(R.id.tv_gangwei);
        tv_diqu = findViewById(R.id.tv_diqu);
        et_score = findViewById(R.id.et_score);
        findViewById(R.id.rl_back).setOnClickListener(this);
        tv_gangwei.setOnClickListener(this);
        tv_diqu.setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GuFenResultAdapter(R.layout.adapter_gufenresult, list);
        recyclerView.setAdapter(mAdapter);
        // Posted with an empty map; if it fails, gufenBean stays null and taps on the two pickers
        // do nothing.
        post(HttpState.assessment_add_info, new HashMap<String, String>(), new Done() {
            @Override
            public void succ(String json) {
                gufenBean = new Gson().fromJson(json, GufenBean.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_gangwei:
            case R.id.tv_diqu:
                // The pickers list the options of assessment_add_info, so they open once it is in.
                if (gufenBean != null) {
                    // Request code 1 marks the post picker and 2 the region picker;
                    // onActivityResult uses them to know which field the reply fills.
                    Class<?> picker = v.getId() == R.id.tv_gangwei ? ChooseGangWeiActivity.class : ChooseProvinceActivity.class;
                    startActivityForResult(new Intent(this, picker).putExtra("data", gufenBean.getData()), v.getId() == R.id.tv_gangwei ? 1 : 2);
                }
                break;
            case R.id.bt_submit:
                // Checks run post, region, score in that order and stop at the first gap, e.g.
                // with a post chosen but no region and no score, only the region message shows.
                String branch = et_score.getText().toString().trim();
                if (TextUtils.isEmpty(cat_id)) {
                    Toast.makeText(this, "请选择岗位", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(china_id)) {
                    Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(branch)) {
                    Toast.makeText(this, "请输入分数", Toast.LENGTH_SHORT).show();
                } else {
                    // params() supplies user, post and region; branch adds the score text as
                    // typed, without parsing it as a number.
                    Map<String, String> map = params();
                    map.put("branch", branch);
                    post(HttpState.assessment_add, map, new Done() {
                        @Override
                        public void succ(String json) {
                            // The ranking is fetched only after a successful submit, not when the
                            // screen opens.
                            info();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with back returns another code, so the earlier choice stays; only 100 is
        // taken, and data is read only after this check.
        if (resultCode != 100) {
            return;
        }
        if (requestCode == 1) {
            // The post picker returns cat_id and title, the region picker china_id and name.
            cat_id = data.getStringExtra("cat_id");
            tv_gangwei.setText(data.getStringExtra("title"));
        } else if (requestCode == 2) {
            china_id = data.getStringExtra("china_id");
            tv_diqu.setText(data.getStringExtra("name"));
        }
    }

    /** The ranking of the chosen post and region, highest score first. */
    public void info() {
        // Replaces the whole list with the reply's data.list, so a second submit shows fresh rows
        // rather than appending to the old ones.
        post(HttpState.assessment_info, params(), new Done() {
            @Override
            public void succ(String json) {
                list.clear();
                list.addAll(new Gson().fromJson(json, GuFenResultBean.class).getData().getList());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private Map<String, String> params() {
        // Built fresh on each call, so a caller can add keys such as branch without affecting
        // later requests.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("cat_id", cat_id);
        map.put("china_id", china_id);
        return map;
    }

    /** A request with the loading dialog; an error shows the server's message. */
    private void post(String url, Map<String, String> map, final Done done) {
        // start shows the shared dialog, and succ and error each dismiss it first; an error never
        // reaches done, so the follow-up step runs only on success.
        OkHttpClientUtils.doPost(url, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(GuFenActivity.this, dialog).dismiss();
                done.succ(json);
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(GuFenActivity.this, dialog).dismiss();
                Toast.makeText(GuFenActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(GuFenActivity.this, dialog).show();
            }
        });
    }

    /**
     * Callers give only the success step; errors are handled inside post().
     */
    private interface Done {
        void succ(String json);
    }
}
