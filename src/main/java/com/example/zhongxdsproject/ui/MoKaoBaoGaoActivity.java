/*
 * Lists the user's mock-exam reports with pull-to-refresh and paging, and opens a report's detail
 * screen when its row is tapped. The adapter and data() share one list: each request posts the
 * page number and user id to the report endpoint, and success appends the parsed items. Refresh
 * clears the list and returns to page 1, load-more asks for the next page, and a failed request
 * steps the page counter back so the same page is retried. A progress dialog stays visible while
 * each request runs.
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
import com.example.zhongxdsproject.adapter.MoKaoBaoGaoAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MoKaoBaoGaoModel;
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

public class MoKaoBaoGaoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    MoKaoBaoGaoAdapter mAdapter;
    /**
     * Backs the adapter directly, and the click handler indexes into it by row position, so it
     * must match what is displayed.
     */
    private List<MoKaoBaoGaoModel.DataBean> list = new ArrayList<>();
    /**
     * The 1-based page number sent with each request.
     */
    int FirstResult = 1;
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokaobaogao);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);


    }

    public void init() {
        tv_title.setText("模考报告");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old items are cleared and shown as gone before page 1 is fetched, so refreshed
                // results are not appended to stale rows.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request, and error() undoes this on failure.
                FirstResult++;
                data();
            }
        });
        mAdapter = new MoKaoBaoGaoAdapter(R.layout.
                adapter_mokaobaogao, list);

        recyclerView.setAdapter(mAdapter);
        // The empty view is placed in the RecyclerView's parent at full size and shown by
        // EmptyRecyclerView when the list has no items.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        parent.addView(inflate, layoutParams);
        recyclerView.setEmptyView(inflate);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

               // The answer id of the tapped report is passed to the detail screen as a string
               // extra under "baogaoid".
               startActivity(new Intent(MoKaoBaoGaoActivity.this,MoKaoBaoGaoDetailsActivity.class).putExtra("baogaoid",""+list.get(position).getAnswer_id()));


            }
        });


        // First load of page 1; the adapter is already set, which the callbacks depend on.
        data();
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + FirstResult);
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.report, map, new HttpResult() {
            @Override
            public void succ(String bean) {
                UtilsView.showHttpDialog(MoKaoBaoGaoActivity.this, dialog).dismiss();
                MoKaoBaoGaoModel baseModel = new Gson().fromJson(bean, MoKaoBaoGaoModel.class);
                // More than 10 items keeps load-more on, while 10 or fewer turn it off. For
                // example, a page of 7 reports disables further paging.
                if (baseModel.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(baseModel.getData());
                mAdapter.notifyDataSetChanged();

                // Finishing both stops whichever of the refresh or load-more indicators started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(MoKaoBaoGaoActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: a failed page 2 returns the counter to 1, so the next load-more asks
                // for page 2 again; page 1 stays 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MoKaoBaoGaoActivity.this, dialog).show();
            }
        });

    }

}
