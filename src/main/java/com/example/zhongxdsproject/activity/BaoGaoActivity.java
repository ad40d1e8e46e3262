/*
 * Shows the report for one submitted answer sheet. onCreate binds the views, starts initData and
 * stores default note values in Hawk. initData posts the intent's answer_id to report_info. On
 * success it parses the JSON into a BaoGaoBean and fills the header texts, a ranking row that
 * appears only for the mock exam tag, a one-group expandable category list and a six-column answer
 * grid. The two analysis rows open JieXiActivity for the same answer_id, passing a type of "1" or
 * "2".
 */
package com.example.zhongxdsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.BaoGaoAnswerAdapter;
import com.example.zhongxdsproject.adapter.ExpandableListviewAdapter;
import com.example.zhongxdsproject.bean.BaoGaoBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoGaoActivity extends BaseActivity {

    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.tv_juanmingcheng)
    TextView tvJuanmingcheng;
    @BindView(R.id.tv_jiaojuanshijian)
    TextView tvJiaojuanshijian;
    @BindView(R.id.tv_defen)
    TextView tvDefen;
    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;
    @BindView(R.id.tv_paiming)
    TextView tvPaiming;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    @BindView(R.id.ll_paiming)
    LinearLayout llPaiming;
    @BindView(R.id.tv_yongshi)
    TextView tvYongshi;
    @BindView(R.id.tv_dadui)
    TextView tvDadui;
    @BindView(R.id.tv_zhuguanti)
    TextView tvZhuguanti;
    @BindView(R.id.tv_quanzhan_pingjun)
    TextView tvQuanzhanPingjun;
    @BindView(R.id.tv_jiezhi_time)
    TextView tvJiezhiTime;
    @BindView(R.id.one_recyclerView)
    EmptyRecyclerView oneRecyclerView;
    @BindView(R.id.two_recyclerView)
    EmptyRecyclerView twoRecyclerView;
    @BindView(R.id.ll_cuotijiexi)
    LinearLayout llCuotijiexi;
    @BindView(R.id.ll_quanbujiexi)
    LinearLayout llQuanbujiexi;
    @BindView(R.id.expandable_listview)
    NestedExpandaleListView expandableListview;
    /**
     * Shared by the report request's callbacks: shown in start, dismissed in succ and error.
     */
    SDDialogConfirm dialog;
    /**
     * Read from the launching intent in initData and forwarded to JieXiActivity, so both analysis
     * screens use the same answer sheet.
     */
    private String answer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_gao);
        ButterKnife.bind(this);
        initData();
        // These keys are the ones AddBiJiActivity reads. The empty bank id makes it omit that
        // parameter, and type is stored as an Integer so its unboxing into an int succeeds.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    private void initData() {
        dialog = new SDDialogConfirm(this);
        // No default is given, so a missing extra leaves answer_id null and null is put into the
        // request map.
        answer_id = getIntent().getStringExtra("answer_id");
        Map<String, String> map = new HashMap<>();
        map.put("answer_id", answer_id);
        OkHttpClientUtils.doPost(HttpState.report_info, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(BaoGaoActivity.this, dialog).dismiss();
                Gson gson = new Gson();
                // The response is parsed as a whole, and the getters below assume data, hread and
                // cat are present.
                BaoGaoBean baoGaoBean = gson.fromJson(json, BaoGaoBean.class);

                tvJuanmingcheng.setText(baoGaoBean.getData().getHread().getTitle());
                tvJiaojuanshijian.setText(baoGaoBean.getData().getHread().getEnd_time());

                // An empty avg shows nothing. Otherwise it is rounded half-up to two places and
                // suffixed with 分: "85.456" becomes "85.46分", while "80" gives 80.00, whose
                // doubleValue prints as "80.0分". Non-numeric text makes the BigDecimal constructor
                // throw.
                tvQuanzhanPingjun.setText(TextUtils.isEmpty(baoGaoBean.getData().getHread().getAvg()) ? "" : (new BigDecimal(baoGaoBean.getData().getHread().getAvg())
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "分"));
                tvYongshi.setText(baoGaoBean.getData().getHread().getTime());
                tvDadui.setText(baoGaoBean.getData().getHread().getLtem());
                tvJiezhiTime.setText(baoGaoBean.getData().getHread().getNew_time());

                // fraction must be "score/total", for example "72/100" gives 72 here and 100
                // below; without a slash the [1] index throws.
                tvDefen.setText(baoGaoBean.getData().getHread().getFraction().split("/")[0]);
                tvZongfen.setText(baoGaoBean.getData().getHread().getFraction().split("/")[1]);

                // The literal is compared first, so a missing questiontag (null) falls into the
                // else branch.
                if ("模拟考试".equals(Hawk.get("questiontag"))) {
                    llPaiming.setVisibility(View.VISIBLE);
                    tvPaiming.setText(baoGaoBean.getData().getHread().getRanking());
                    // Concatenating with "" turns max into text whatever its type, because setText
                    // with a bare int would be taken as a resource id.
                    tvFenshu.setText(baoGaoBean.getData().getHread().getMax() + "");
                } else {
                    llPaiming.setVisibility(View.GONE);
                }
                List<BaoGaoBean.DataBean.LtemDataBean> baoGaoBeanLtem_data = baoGaoBean.getData().getLtem_data();
                // Each item is labelled with its zero-based position as text, "0", "1" and so on,
                // before the list is handed to the grid adapter.
                for (int i = 0; i < baoGaoBeanLtem_data.size(); i++) {
                    baoGaoBeanLtem_data.get(i).setNum(i + "");
                }

                // The adapter takes parallel lists of group titles and child lists. Here there is
                // only one group, the cat title with all of its children copied into an ArrayList.
                ArrayList<String> listitem = new ArrayList<>();
                listitem.add(baoGaoBean.getData().getCat().getTitle());

                ArrayList<ArrayList<BaoGaoBean.DataBean.CatBean.ChildBean>> listAll = new ArrayList<>();

                List<BaoGaoBean.DataBean.CatBean.ChildBean> listchild = baoGaoBean.getData().getCat().getChild();
                ArrayList<BaoGaoBean.DataBean.CatBean.ChildBean> listzi = new ArrayList<>();
                listzi.addAll(listchild);
                listAll.add(listzi);


                ExpandableListviewAdapter expandableListviewAdapter = new ExpandableListviewAdapter(BaoGaoActivity.this, listitem, listAll);
                expandableListview.setAdapter(expandableListviewAdapter);
                // Group 0 is the only group, so the list opens fully expanded.
                expandableListview.expandGroup(0);
                expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                        // Returning false lets the default expand and collapse happen, while the
                        // child listener below returns true and so consumes child taps.
                        return false;
                    }

                });
                expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v,
                                                int groupPosition, int childPosition, long id) {
                        return true;
                    }
                });


                // Six answer cells per row.
                twoRecyclerView.setLayoutManager(new GridLayoutManager(BaoGaoActivity.this, 6));
                BaoGaoAnswerAdapter adapter = new BaoGaoAnswerAdapter(R.layout.adapter_answersheet, baoGaoBeanLtem_data);
                twoRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });

            }

            @Override
            public void error(String json) {
                UtilsView.showHttpDialog(BaoGaoActivity.this, dialog).dismiss();
                Toast.makeText(BaoGaoActivity.this, json, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(BaoGaoActivity.this, dialog).show();
            }
        });
    }

    @OnClick({R.id.ll_quanbujiexi, R.id.ll_cuotijiexi, R.id.rl_back, R.id.iv_download, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_quanbujiexi:
                // type "1" is sent from the all-analysis row and "2" from the wrong-answer row
                // below; JieXiActivity receives both as strings.
                Intent intent = new Intent(this, JieXiActivity.class);
                intent.putExtra("answer_id", answer_id);
                intent.putExtra("type", "1");
                startActivity(intent);

                break;
            case R.id.ll_cuotijiexi:
                Intent intent1 = new Intent(this, JieXiActivity.class);
                intent1.putExtra("answer_id", answer_id);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_download:
                break;
            case R.id.iv_share:
                break;
        }
    }
}
