package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.MyBiJiListAdapter;
import com.example.zhongxdsproject.model.MyBiJiModel;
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

public class MyBiJiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    MyBiJiListAdapter mAdapter;
    SDDialogConfirm dialog;
    /**
     * The same list instance is given to the adapter, so changes to it appear once the adapter is
     * notified.
     */
    private List<MyBiJiModel> list=new ArrayList<>();
    /**
     * Page counter starting at 1; refresh resets it and load-more increases it before data() is
     * called.
     */
    int FirstResult = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybiji);
        ButterKnife.bind(this);
        init();
        // These Hawk writes happen after init, so they come after the first data() call.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        tv_title.setText("收藏列表");
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setVisibility(View.VISIBLE);
        tv_right1.setText("导出");
        tv_right2.setText("发送邮箱");
        dialog=new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more starts enabled, and nothing in this file turns it off.
        refreshLayout.setEnableLoadMore(true);//允许加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike load-more, refresh drops the rows already held before starting again from
                // page 1.
                list.clear();
                FirstResult = 1;
                data();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多回调
                FirstResult++;
                data();
            }
        });

        // The adapter is created after the listeners are registered; the listeners use the list
        // and the counter, not mAdapter.
        mAdapter = new MyBiJiListAdapter(R.layout.adapter_mybijilist, list);
        recyclerView.setAdapter(mAdapter);
        View emptyView;
        // The empty view is inflated without a parent, added to the list's own parent so it fills
        // that parent and is centred, and then registered with the list.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        parent.addView(emptyView, layoutParams);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // First call to data(), made with the counter at 1.
        data();
    }

    public void data(){
    }
}
