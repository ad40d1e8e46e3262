/*
 * Lists the papers of one past-exam year in a pull-to-refresh, paged list and opens a paper for
 * answering. onCreate reads the year id, sets up the refresh header and footer, the adapter over
 * the shared list and an empty view, then calls data() for page 1. data() posts the page, the user
 * id and the year id, and appends each reply to the list the adapter reads. So a refresh must
 * clear the list and reset FirstResult to 1 before calling it, while load-more only raises the
 * page. One dialog shows the loading view when a request starts and is dismissed on success and on
 * error.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.TureYearChildrenAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TureyearchildrenModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Papers of one past-exam year (true_topic_list), opened from TureYearActivity with "id" and
 * "title". A paper opens QuestionActivity as 历年真题.
 */
public class TureYearChildrenActivity extends BaseActivity {
    /**
     * Year id from the intent extra "id", sent as "id" with every page request.
     */
    private String id;
    private RefreshLayout refreshLayout;
    private TureYearChildrenAdapter mAdapter;
    /**
     * Backing list shared with mAdapter: data() appends to it and the click handler reads it by
     * position, so items must stay in adapter order.
     */
    private List<TureyearchildrenModel.DataBean> list = new ArrayList<>();
    SDDialogConfirm dialog;
    /**
     * Page number sent as "page"; it starts at 1, is reset to 1 on refresh and rises by one on
     * each load-more.
     */
    int FirstResult = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tureyearchildren);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One dialog is reused for every request, and data() gives it the loading view again
        // before each show or dismiss.
        dialog = new SDDialogConfirm(this);
        EmptyRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more starts off; data() turns it on only when a reply holds more than 10 items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request so the page-1 reply is not appended after the old
                // rows.
                list.clear();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                FirstResult++;
                data();
            }
        });
        mAdapter = new TureYearChildrenAdapter(R.layout.adapter_tureyearchildren, list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is added beside the RecyclerView in its parent, so EmptyRecyclerView can
        // swap the two by visibility when the adapter has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView, layoutParams);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // QuestionActivity and JieXiActivity tell a past paper by this tag; cat_id "1" is
                // the past-paper kind beside 2 mock exam, 3 quick and 4 module practice.
                Hawk.put("questiontag", "历年真题");
                // is_use carries the paper's is_end value as text, ltem_id carries its id, and
                // category_id is sent empty.
                startActivity(new Intent(TureYearChildrenActivity.this, QuestionActivity.class)
                        .putExtra("is_use", list.get(position).getIs_end() + "")
                        .putExtra("cat_id", "1")
                        .putExtra("category_id", "")
                        .putExtra("ltem_id", list.get(position).getId()));
            }
        });
        data();
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", FirstResult + "");
        map.put("user_id", Hawk.get("userid"));
        map.put("id", id);
        OkHttpClientUtils.doPost(HttpState.true_topic_list, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(TureYearChildrenActivity.this, dialog).dismiss();
                TureyearchildrenModel model = new Gson().fromJson(json, TureyearchildrenModel.class);
                // For example, a reply of 11 items enables load-more, and a reply of 10 or fewer
                // disables it.
                refreshLayout.setEnableLoadMore(model.getData().size() > 10);
                // Appends rather than replaces, relying on onRefresh to have cleared the list for
                // page 1.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so the header or
                // footer animation ends either way.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String json) {
                UtilsView.showHttpDialog(TureYearChildrenActivity.this, dialog).dismiss();
                // On failure the list is left as it was and only the dialog and spinners are
                // stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(TureYearChildrenActivity.this, dialog).show();
            }
        });
    }
}
