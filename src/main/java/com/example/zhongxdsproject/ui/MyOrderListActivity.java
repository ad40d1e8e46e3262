/*
 * Lists the signed-in user's orders page by page with pull-to-refresh and load-more, opens order
 * details on an item tap, and deletes an order through the adapter's delete callback. The list
 * field is shared with the adapter, and every change is followed by notifyDataSetChanged.
 * FirstResult holds the page number: refresh resets it to 1, load-more increments it, and a failed
 * request steps it back when above 1. Each request shows the shared progress dialog in start and
 * dismisses it in succ or error.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.MyOrderListAdapter;
import com.example.zhongxdsproject.callback.AdapterDeteleCallBack;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyOrderListModel;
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

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing list for mAdapter; data() appends to it, and deletedata removes from it by position.
     */
    private List<MyOrderListModel.DataBean> list = new ArrayList<>();
    MyOrderListAdapter mAdapter;
    SDDialogConfirm dialog;
    /**
     * Page number sent as "page"; starts at 1 and never drops below 1 on error.
     */
    int FirstResult = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderlist);
        ButterKnife.bind(this);
        init();
        // These Hawk values are overwritten each time the screen is created, after init() has
        // already sent the first page request.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init() {
        tv_title.setText("我的订单");
        tv_right1.setVisibility(View.VISIBLE);
        tv_right1.setText("查看物流");
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyOrderListActivity.this,MylogisticsActivity.class));
            }
        });
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                // The adapter is notified right away, so the cleared list shows while page 1 is
                // loading.
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                FirstResult++;
                data();
            }
        });
        mAdapter = new MyOrderListAdapter(R.layout.adapter_orderlist, list);
        mAdapter.setAdapterDeteleCallBack(new AdapterDeteleCallBack() {
            @Override
            public void delete(int positon) {
              if (list.get(positon).getIs_end()==1){
                  UtilsView.showDeleteDialog("删除订单", "是否删除？删除后不可恢复！", "确定", "取消", MyOrderListActivity.this, new DialogCallBack() {
                      @Override
                      public void succ(String result) {
                          // The position is captured when the dialog opens and used again when the
                          // server answers.
                          deletedata(positon);
                      }

                      @Override
                      public void error(String result) {

                      }
                  });
              }else {
                  Toast.makeText(MyOrderListActivity.this, "请等待完成在进行删除操作", Toast.LENGTH_LONG).show();
              }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The empty view is added to the recycler view's parent, filling it and centred, and then
        // registered with setEmptyView.
        View contentView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(contentView, layoutParams);
        recyclerView.setEmptyView(contentView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // order_id is passed to the details screen as a String built by concatenation.
                    startActivity(new Intent(MyOrderListActivity.this, OrderDetailsActivity.class).putExtra("order_id", "" + list.get(position).getOrder_id()));
            }
        });
        // First load for page 1 runs after the adapter and listeners are set.
        data();
    }
    /**
     * Posts the current page and user id to the order-list endpoint and appends the parsed rows;
     * shared by first load, refresh and load-more.
     */
    public void data() {
        Map<String, String> parmer = new HashMap<>();
        parmer.put("page", "" + FirstResult);
        parmer.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.my_order_list, parmer, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MyOrderListActivity.this,dialog).dismiss();
                MyOrderListModel mode=new Gson().fromJson(result,MyOrderListModel.class);
                // A page of 10 orders or fewer turns load-more off, more than 10 turns it on; e.g.
                // 7 orders disables it.
                if (mode.getData().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(mode.getData());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String result) {
                UtilsView.showHttpDialog(MyOrderListActivity.this,dialog).dismiss();
                // Stepping back means the next load-more asks for the failed page again; e.g. a
                // failed page 3 leaves FirstResult at 2, and the next gesture requests 3.
                if (FirstResult>1){
                    FirstResult--;
                }
                // Both finish calls run because either gesture may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyOrderListActivity.this,dialog).show();
            }
        });
    }
    /**
     * Sends the order id at the given position and the user id to the delete endpoint, then
     * removes that row locally only on success.
     */
    public void deletedata(int position) {
        Map<String, String> parmer = new HashMap<>();
        parmer.put("order_id",""+list.get(position).getOrder_id());
        parmer.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.order_del, parmer, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MyOrderListActivity.this,dialog).dismiss();
                // Removal is by the position captured earlier, so it relies on the list not having
                // changed while the request was in flight.
                list.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String result) {
                UtilsView.showHttpDialog(MyOrderListActivity.this,dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyOrderListActivity.this,dialog).show();
            }
        });
    }
}
