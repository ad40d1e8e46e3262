/*
 * Lists entries from teacher_task_list, for the user id in Hawk under "userid", in a
 * pull-to-refresh RecyclerView that has an empty-state view. init sets up the layout, adapter and
 * listeners, then makes the first request. Each successful response is appended to the shared list
 * and the adapter is notified; a pull-to-refresh clears the list first so entries are not doubled.
 * Tapping an entry opens ChaKanZuoYeActivity for a result, passing that entry. If it returns
 * result code 10, the tapped entry is removed.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.ShiJuanListAdapter;
import com.example.zhongxdsproject.bean.ShiJuanListBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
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

public class PiYueShiJuanActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.v_tag)
    View vTag;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SDDialogConfirm dialog;

    /**
     * This one list object is shared by the adapter, the response handler and both refresh
     * listeners.
     */
    private List<ShiJuanListBean.DataBean> list = new ArrayList<>();

    ShiJuanListAdapter mAdapter;
    /**
     * Page counter, reset to 1 on refresh and incremented by each load-more before the refetch.
     */
    int FirstResult = 1;

    double Latitude = 0.0;           //纬度
    double Longitude = 0.0;    //经度
    /**
     * Index of the entry last tapped, remembered so that onActivityResult knows which row to drop.
     */
    private int posi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startdaka);
        ButterKnife.bind(this);
        init();

        // These Hawk keys are overwritten each time the screen is created. init has already sent
        // its request by then, and getData itself reads only "userid".
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("查看作业");
        tvTag.setText("学生作业");

        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(PiYueShiJuanActivity.this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));

        //上拉加载布局
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-up loading is switched off, so the footer gesture does not reach the load-more
        // listener below.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list before refetching because succ appends with addAll; without
                // this, a refresh would repeat every entry.
                list.clear();
                // Notifies straight away so the list stops showing rows for entries that have just
                // been removed.
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                FirstResult++;
                getData();
            }
        });

        // The adapter must exist before getData runs at the end of init, because succ calls
        // notifyDataSetChanged on it.
        mAdapter = new ShiJuanListAdapter(R.layout.adapter_teachershangkechoose, list);//创建adapter
        recyclerView.setAdapter(mAdapter);//绑定adapter

        // The empty view is added to the RecyclerView's parent, filling it and centred, and is
        // then handed to the list to show when it has no entries.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams emptyViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        emptyViewParams.gravity = Gravity.CENTER;

        ((ViewGroup) recyclerView.getParent()).addView(emptyView, emptyViewParams);
        recyclerView.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                posi = position;
                // Request code 1 ties the answer back to onActivityResult; the tapped entry
                // travels under the key "bean".
                startActivityForResult(new Intent(PiYueShiJuanActivity.this, ChaKanZuoYeActivity.class).putExtra("bean", list.get(position)), 1);
            }
        });

        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 for request 1 removes an entry; for example, tapping row 3 and
        // getting 10 back removes index 3, and later rows shift up by one.
        if (requestCode == 1 && resultCode == 10) {
            list.remove(posi);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.teacher_task_list, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(PiYueShiJuanActivity.this, dialog).show();
            }

            @Override
            public void succ(String string) {
                UtilsView.showHttpDialog(PiYueShiJuanActivity.this, dialog).dismiss();
                Gson gson = new Gson();

                ShiJuanListBean piChaKanBean = gson.fromJson(string, ShiJuanListBean.class);

                // Appends rather than replaces, so a fresh load depends on the refresh listener
                // having cleared the list first.
                list.addAll(piChaKanBean.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run on success and on failure, so whichever spinner started
                // this request always stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(PiYueShiJuanActivity.this, dialog).dismiss();
                Toast.makeText(PiYueShiJuanActivity.this, msg, Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
