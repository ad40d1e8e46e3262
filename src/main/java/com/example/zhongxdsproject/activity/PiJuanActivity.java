/*
 * Shows a paged, pull-to-refresh list of answer sheets to grade for the user and type passed in
 * the intent, and opens the grading screen for a tapped entry. getData posts the current page
 * number and appends the result to list, which backs the adapter. A refresh or a return from
 * grading clears the list and restarts at page 1, while load-more advances the page. These paths
 * share the page counter FirstResult, which is rolled back after a failed load so the same page is
 * requested again.
 */
package com.example.zhongxdsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.PiJuanAdapter;
import com.example.zhongxdsproject.bean.PiJuanBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PiJuanActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.v_tag)
    View vTag;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SDDialogConfirm dialog;
    private String user_id;
    private String type;
    /**
     * Page number sent to the server, starting at 1.
     */
    int FirstResult = 1;
    /**
     * Holds only the most recent page's items, while list accumulates all pages.
     */
    private List<PiJuanBean.DataBean> data;

    private LinkedList<PiJuanBean.DataBean> list = new LinkedList<>();
    private PiJuanAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pi_juan2);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        user_id=getIntent().getStringExtra("user_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        mAdapter = new PiJuanAdapter(R.layout.adapter_item_pijuan, list);
        recyclerView.setAdapter(mAdapter);
        //空布局刷新
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, layoutParams);
        // The placeholder is added to the RecyclerView's parent before it is handed to
        // setEmptyView, so it already sits in the layout.
        recyclerView.setEmptyView(view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes stale rows, and resetting to
                // page 1 makes getData append onto an empty list.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request; the error path steps it back.
                FirstResult++;
                getData();

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PiJuanActivity.this, PiGaiQuestionActivity.class);
                // The id is turned into a string for the extra, which the grading screen reads
                // with getStringExtra.
                intent.putExtra("answer_id", list.get(position).getAnswer_id() + "");
                startActivityForResult(intent, 1);
            }
        });
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 1 reloads from page 1 whatever the result code, so the list
        // is fetched fresh after grading.
        if (requestCode == 1) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            FirstResult = 1;
            getData();

        }
    }

    private void getData() {
        // A new dialog object is created for each request.
        dialog = new SDDialogConfirm(this);
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("page", FirstResult + "");
        mapData.put("user_id", user_id);
        mapData.put("type", type);
        OkHttpClientUtils.doPost(HttpState.batch_volume, mapData, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(PiJuanActivity.this, dialog).dismiss();
                PiJuanBean model = new Gson().fromJson(json, PiJuanBean.class);
                data = model.getData();
                list.addAll(data);
                // A page with fewer than 10 items is treated as the last one and turns load-more
                // off; for example, 10 items keeps it on and 7 turns it off.
                if (data.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                mAdapter.notifyDataSetChanged();
                // Both finish calls are made, so whichever gesture started the request stops its
                // animation.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(PiJuanActivity.this, dialog).dismiss();
                Toast.makeText(PiJuanActivity.this, message, Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next attempt asks for the same page: a
                // failed page 3 sets it back to 2, and the next load-more asks for 3 again. Page 1
                // is not decremented.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(PiJuanActivity.this, dialog).show();
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Taps on the title are bound but do nothing.
            case R.id.tv_title:
                break;
        }
    }
}
