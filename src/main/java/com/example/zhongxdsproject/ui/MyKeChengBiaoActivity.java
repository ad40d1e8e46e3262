/*
 * Shows a course-schedule list with pull-to-refresh and load-more, whose rows are created locally
 * by data() rather than fetched. init() sets up the refresh layout, the adapter and the empty
 * view, then calls data() once. Refresh clears the list and calls data() again, and load-more
 * calls it to append more rows. The adapter is built over list, so every change goes through that
 * list followed by notifyDataSetChanged.
 */
package com.example.zhongxdsproject.ui;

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
import com.example.zhongxdsproject.adapter.MyKeChengBiaoAdapter;
import com.example.zhongxdsproject.model.MyKeChengBiaoModel;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//课程表
public class MyKeChengBiaoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SDDialogConfirm dialog;
    MyKeChengBiaoAdapter mAdapter;
    private List<MyKeChengBiaoModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykechengbiao);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        // These Hawk writes happen after init() has already filled the first rows.
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("课程表");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more stays enabled, since nothing in this class turns it off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No notify happens here; data() calls notifyDataSetChanged after refilling, and
                // that call also covers the rows cleared here.
                list.clear();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // data() builds rows without reading the page number, so every call appends ten
                // more: after one refresh and two load-mores the list holds 30 rows.
                FirstResult++;
                data();
            }

        });
        mAdapter = new MyKeChengBiaoAdapter(R.layout.adapter_mykechengbiao, list);
        recyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(MyKeChengBiaoActivity.this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, params);
        recyclerView.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // First fill, which takes the list from 0 to 10 rows.
        data();
    }

    int FirstResult = 1;

    // Fills the list with placeholder entries
    public void data() {
        // Each call adds ten default-constructed models; the refresh layout's animations are
        // finished right after because no request is pending.
        for (int i = 0; i < 10; i++) {
            list.add(new MyKeChengBiaoModel());
        }
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
