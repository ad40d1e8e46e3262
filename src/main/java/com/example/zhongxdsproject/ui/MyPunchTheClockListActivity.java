/*
 * Shows the user's punch-in history: a course summary header above a paged list of punch records,
 * with pull-to-refresh and load-more. init wires the refresh layout, adapter and empty view, then
 * loads page 1. data posts the current page number and appends the returned records to list, which
 * the adapter displays directly. FirstResult is the page counter shared by the refresh handler,
 * the load-more handler and data's error path.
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
import com.example.zhongxdsproject.adapter.MyPunchTheClockListAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyPunchTheClockListModel;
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

public class MyPunchTheClockListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.tv_zuoweihao)
    TextView tv_zuoweihao;
    @BindView(R.id.tv_dakacishu)
    TextView tv_dakacishu;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing the object would leave the adapter on the old list.
     */
    private List<MyPunchTheClockListModel.DataBean.OpenPunchBean> list = new ArrayList<>();
    MyPunchTheClockListAdapter mAdapter;
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypunchtheclocklist);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("打卡记录");
        dialog = new SDDialogConfirm(this);
        // 设置布局样式
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(MyPunchTheClockListActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh empties the list and resets to page 1 before fetching, so data's
                // append yields just the first page again.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and data's error path steps it back if
                // the request fails.
                FirstResult++;
                data();
            }
        });
        mAdapter = new MyPunchTheClockListAdapter(R.layout.adapter_mypunchtheclocklist, list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent, added centred and filling the
        // RecyclerView's parent, then registered as the RecyclerView's empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, layoutParams);
        recyclerView.setEmptyView(view);
        // 设置item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        data();
    }

    /**
     * Current page number, starting at 1. It is declared after init but initialised when the
     * object is built, before onCreate runs.
     */
    int FirstResult = 1;

    public void data() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("page", FirstResult + "");
        OkHttpClientUtils.doPost(HttpState.punch_list, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(MyPunchTheClockListActivity.this, dialog).dismiss();
                MyPunchTheClockListModel myPunchTheClockListModel = new Gson().fromJson(response, MyPunchTheClockListModel.class);
                // Load-more is turned off when a page has 10 or fewer records: 10 records disables
                // it, 11 enables it.
                if (myPunchTheClockListModel.getData().getOpen_punch().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Records are appended, so page 2 follows page 1; the header texts below are
                // overwritten from each response's course data.
                list.addAll(myPunchTheClockListModel.getData().getOpen_punch());
                mAdapter.notifyDataSetChanged();
                // Both finish calls are made because the same callback ends either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                tv_name.setText(myPunchTheClockListModel.getData().getCourse().getCourse_title());
                tv_zuoweihao.setText("座位号:" + myPunchTheClockListModel.getData().getCourse().getSeat());
                tv_banji.setText("班级:" + myPunchTheClockListModel.getData().getCourse().getClasses());
                tv_dakacishu.setText("打卡次数:" + myPunchTheClockListModel.getData().getCourse().getCount());
                tv_time.setText("时间:" + myPunchTheClockListModel.getData().getCourse().getTime());
            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(MyPunchTheClockListActivity.this, dialog).dismiss();
                // Rolls back the load-more increment. A failed page 3 leaves FirstResult at 2, so
                // the next load-more asks for page 3 again; page 1 is never lowered.
                if (FirstResult > 1) {
                    FirstResult--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyPunchTheClockListActivity.this, dialog).show();
            }
        });
    }
}
