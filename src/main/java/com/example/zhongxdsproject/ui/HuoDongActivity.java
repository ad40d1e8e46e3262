/*
 * Lists activities from the server in a paged, pull-to-refresh list with an empty-state view, and
 * opens GuFenActivity when a particular row is tapped. init sets up the refresh layout, the
 * adapter and the empty view, then posts the first page. data() appends each page's banner entries
 * to list, the same list the adapter was built on, so a notifyDataSetChanged is enough to show
 * them. FirstResult holds the page number: refresh resets it to 1 after clearing list, load-more
 * raises it, and a failed request lowers it again. One progress dialog is shown when each request
 * starts and dismissed when it ends.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.GuFenActivity;
import com.example.zhongxdsproject.adapter.HuoDongListAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.HuoDongModel;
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

public class HuoDongActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.re_back)
    TextView re_back;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SDDialogConfirm dialog;
    HuoDongListAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built; changing this list and then notifying
     * is how the displayed rows change.
     */
    private List<HuoDongModel.DataBean.BannerBean> list = new ArrayList<HuoDongModel.DataBean.BannerBean>();
    int FirstResult = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("活动");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared and the page reset to 1 before requesting, so the refreshed
                // first page replaces the list instead of extending it.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; error() subtracts one again if this request fails.
                FirstResult++;
                data();
            }
        });
        mAdapter = new HuoDongListAdapter(R.layout.adapter_huodong, list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent, then added to the RecyclerView's own parent
        // with full-size, centred params and registered with EmptyRecyclerView through
        // setEmptyView.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        parent.addView(emptyView,layoutParams);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row whose id equals 15 opens GuFenActivity; taps on other rows do
                // nothing.
                if (list.get(position).getId()==15){
                    startActivity(new Intent(HuoDongActivity.this, GuFenActivity.class));
                }
            }
        });
        data();
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", FirstResult + "");
        OkHttpClientUtils.doPost(HttpState.activity, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(HuoDongActivity.this, dialog).show();
            }

            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(HuoDongActivity.this, dialog).dismiss();
                HuoDongModel huoDongModel = new Gson().fromJson(s, HuoDongModel.class);
                // The size test looks at the new page before it is appended: 10 or fewer entries
                // disable load-more and more than 10 enable it, e.g. a page of 11 allows another
                // pull.
                if (huoDongModel.getData().getBanner().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(huoDongModel.getData().getBanner());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String s) {
                UtilsView.showHttpDialog(HuoDongActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 is never lowered, so after a failed load-more of page 2 FirstResult
                // returns to 1 and the next pull asks for page 2 again.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }
        });
    }


}
