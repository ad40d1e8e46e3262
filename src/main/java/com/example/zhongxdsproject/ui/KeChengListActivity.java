/*
 * Shows a paged, pull-to-refresh list of courses of one type and opens a course's details on tap.
 * onCreate binds the views and calls init, which wires the refresh layout, adapter and empty view,
 * then calls data for the first page. data posts the page number, the type extra and the stored
 * user id, then appends the returned items to the list the adapter shows. It turns load-more off
 * when a page brings fewer than 10 items. Refresh, load-more and the error callback each move
 * FirstResult.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.CurriculumAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.CurriculumModel;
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

public class KeChengListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SDDialogConfirm dialog;
    private List<CurriculumModel.DataBean.FaceBean> list = new ArrayList<>();
    CurriculumAdapter mAdapter;
    /**
     * Page number sent as "page", starting at 1. Refresh resets it to 1, and load-more raises it
     * before fetching; a failed load-more lowers it again.
     */
    int FirstResult = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kechenglist);
        ButterKnife.bind(this);
        init();
        // These entries are written after init has already sent the first request; data itself
        // reads only userid from Hawk.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init() {
        tv_title.setText(getIntent().getStringExtra("title"));
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the fetch, so the screen
                // empties at once. New items are appended in succ, so without the clear the first
                // page would appear twice.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that data sends the next page; the error callback
                // rolls it back.
                FirstResult++;
                data();
            }
        });
        // The adapter holds this same list instance, so the later clear and addAll calls reach the
        // screen through notifyDataSetChanged without passing it a new list.
        mAdapter = new CurriculumAdapter(R.layout.adapter_curriculum, list);
        recyclerView.setAdapter(mAdapter);
        //设置空视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView, params);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter renders. The course id is turned into
                // a string by appending an empty string.
                startActivity(new Intent(KeChengListActivity.this,KeChengDetailsActivity.class)
                        .putExtra("id",list.get(position).getCourse_id()+"")
                        .putExtra("type",list.get(position).getType()));
            }
        });
        data();
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        // Example: starting from page 1, two load-mores in a row send page=3.
        map.put("page", FirstResult + "");
        map.put("type", getIntent().getStringExtra("type"));
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.course, map, new HttpResult() {
            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(KeChengListActivity.this, dialog).dismiss();
                CurriculumModel model = new Gson().fromJson(s, CurriculumModel.class);
                list.addAll(model.getData().getFace());
                mAdapter.notifyDataSetChanged();
                // A page shorter than 10 is taken as the last one. With 7 items, load-more is
                // disabled; with exactly 10, it stays on, and the next request may return nothing.
                if (model.getData().getFace().size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Both finish calls run whichever gesture started the request, so the header or
                // footer animation stops in either case.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(KeChengListActivity.this, dialog).dismiss();
                // Only load-more failures step back. If page 3 fails, FirstResult returns to 2, so
                // the next load-more asks for page 3 again. A failed first page stays at 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(KeChengListActivity.this, dialog).show();
            }
        });
    }
}
