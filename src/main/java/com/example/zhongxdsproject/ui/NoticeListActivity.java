/*
 * Shows a paged list of notices fetched from the news endpoint, with pull-to-refresh, load-more
 * and an empty view, and opens a tapped notice's content in WebViewActivity. init wires up the
 * refresh layout, adapter and empty view, then calls data, which posts only the page number and
 * appends the parsed rows to list. list, mAdapter and FirstResult are shared by the refresh,
 * load-more and click handlers.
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
import com.example.zhongxdsproject.adapter.NoticeListAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.NoticeModel;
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

public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing list shared with mAdapter: data appends to it and refresh clears it, each followed
     * by notifyDataSetChanged.
     */
    private List<NoticeModel.DataBean> list = new ArrayList<NoticeModel.DataBean>();

    NoticeListAdapter mAdapter;

    /**
     * Page number sent as "page". It starts at 1, is reset to 1 on refresh, is raised before each
     * load-more, and is lowered when a request for a page above 1 fails.
     */
    int FirstResult = 1;

    /**
     * Passed to UtilsView.showHttpDialog in each request callback; it is created in init before
     * the first data call.
     */
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_noticelist);
        // Binding has to come before init, which uses the bound views straight away.
        ButterKnife.bind(this);
        init();
        // These Hawk entries (an empty string, a title text and the integer 3) are written after
        // init has already started the first request.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");//设置标题的文字
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("重要公告");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the reset keeps the fresh first page from landing after old
                // rows.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request; error steps it back if that page
                // fails.
                FirstResult++;
                data();
            }
        });

        // Created after the listeners are registered but before the first data call, so mAdapter
        // is set by the time any handler runs.
        mAdapter = new NoticeListAdapter(R.layout.adapter_notice, list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is added to the RecyclerView's parent as a full-size centred child, then
        // handed to setEmptyView.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup)(recyclerView.getParent())).addView(emptyView, params);
        recyclerView.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fixed title and the notice's content are passed as extras; concatenating with
                // "" turns a null content into the text "null".
                startActivity(new Intent(NoticeListActivity.this,WebViewActivity.class)
                        .putExtra("title","公告详情")
                        .putExtra("content",""+list.get(position).getContent()));
            }
        });
        data();
    }

    /**
     * Posts only the page number to news; no user id is sent. start shows the loading dialog and
     * succ dismisses it.
     */
    public void data() {
        Map params = new HashMap<>();
        params.put("page", "" + FirstResult);
        OkHttpClientUtils.doPost(HttpState.news, params, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(NoticeListActivity.this, dialog).dismiss();
                NoticeModel model = new Gson().fromJson(msg, NoticeModel.class);
                // Load-more stays on only for a page of more than 10 rows; for example, 10 rows
                // turn it off and 11 turn it on.
                if (model.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Appended, not replaced, so earlier pages stay above each loaded page.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                // On failure the dialog and spinners are closed, and a failed load-more's page is
                // asked for again by the next one.
                UtilsView.showHttpDialog(NoticeListActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(NoticeListActivity.this, dialog).show();
            }
        });
    }
}
