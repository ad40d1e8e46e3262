/*
 * Shows the signed-in user's logistics records as a paged list with pull-to-refresh and load-more,
 * opens a record's details on tap, and deletes finished records after the user confirms. init
 * wires up the refresh layout, adapter and empty view, then data posts the current page number and
 * the user id stored in Hawk under "userid", and appends the parsed rows to list. list, mAdapter
 * and FirstResult are shared by the refresh, load-more, delete and click handlers. deletedata
 * removes a row from list only after its server call succeeds.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.MyLogisticsListAdapter;
import com.example.zhongxdsproject.callback.AdapterDeteleCallBack;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyLogisticsModel;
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

public class MylogisticsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing list shared with mAdapter: data appends to it, refresh clears it and deletedata
     * removes from it, and each change is followed by notifyDataSetChanged so the adapter stays in
     * step.
     */
    private List<MyLogisticsModel.DataBean> list = new ArrayList<MyLogisticsModel.DataBean>();

    MyLogisticsListAdapter mAdapter;

    /**
     * Page number sent as "page". It starts at 1, is reset to 1 on refresh, is raised before each
     * load-more, and is lowered again when a request for a page above 1 fails.
     */
    int FirstResult = 1;

    /**
     * Passed to UtilsView.showHttpDialog in every request callback; it is created in init before
     * the first data call.
     */
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mylogisticslist);
        // Binding has to come before init, which uses tv_title, recyclerView and refreshLayout
        // straight away.
        ButterKnife.bind(this);
        init();
        // These three Hawk entries (an empty string, a title text and the integer 3) are written
        // after init has already started the first request.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");//设置标题的文字
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("我的物流");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and the adapter notified before the page resets to 1, so the
                // new first page is not appended after stale rows.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request. If the request fails, error steps
                // it back: for example, page 3 fails, FirstResult returns to 2, and the next
                // load-more asks for 3 again.
                FirstResult++;
                data();
            }
        });

        // The listeners above use mAdapter but only fire later; it is assigned here, before data
        // is first called at the end of init.
        mAdapter = new MyLogisticsListAdapter(R.layout.adapter_mylogistics, list);
        mAdapter.setAdapterDeteleCallBack(new AdapterDeteleCallBack() {
            @Override
            public void delete(int positon) {
                // Only a record whose getIs_end() is 1 can be deleted, and only once the dialog is
                // confirmed; any other value shows a toast and sends no request.
                if (list.get(positon).getIs_end() == 1) {
                    UtilsView.showDeleteDialog("删除订单记录", "是否删除？删除后不可恢复！", "确定", "取消", MylogisticsActivity.this, new DialogCallBack() {
                        @Override
                        public void succ(String msg) {
                            // positon is the index captured when the delete action fired;
                            // deletedata uses it both to read the order id and to remove the row.
                            deletedata(positon);
                        }

                        // Cancelling leaves the list untouched.
                        @Override
                        public void error(String msg) {

                        }
                    });
                } else {
                    Toast.makeText(MylogisticsActivity.this, "请等待完成在进行删除操作", Toast.LENGTH_LONG).show();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent, added to the RecyclerView's parent as a
        // full-size centred child, and then handed to setEmptyView.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) (recyclerView.getParent())).addView(emptyView, params);
        recyclerView.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's order id is passed as a string extra named "wuliu_id".
                startActivity(new Intent(MylogisticsActivity.this, LogisticsDetailsActivity.class)
                .putExtra("wuliu_id",""+list.get(position).getOrder_id()));
            }
        });
        // The first page is requested once all wiring is in place.
        data();
    }

    /**
     * Posts the page and the stored user id to my_logistics. start shows the loading dialog; succ
     * and error both dismiss it and stop both the refresh and load-more spinners.
     */
    public void data() {
        Map params = new HashMap<>();
        params.put("page", "" + FirstResult);
        params.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.my_logistics, params, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(MylogisticsActivity.this, dialog).dismiss();
                MyLogisticsModel model = new Gson().fromJson(msg, MyLogisticsModel.class);
                // Load-more stays on only when a page holds more than 10 rows. A page of 10 rows,
                // or of 0, turns it off; a page of 11 turns it on.
                if (model.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Rows are appended, not replaced, so a load-more keeps earlier pages above the
                // new ones; refresh has already cleared the list before its request.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(MylogisticsActivity.this, dialog).dismiss();
                // The page never drops below 1. A failed refresh keeps FirstResult at 1, and a
                // failed load-more of page 2 returns it to 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MylogisticsActivity.this, dialog).show();
            }
        });
    }

    /**
     * Posts the row's order id and the stored user id to my_logistics_del. position indexes list
     * both when the id is read here and when succ removes the row.
     */
    public void deletedata(int position) {
        Map params = new HashMap<>();
        params.put("order_id", "" + list.get(position).getOrder_id());
        params.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.my_logistics_del, params, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(MylogisticsActivity.this, dialog).dismiss();
                // The row leaves the list only after the server reports success; the error path
                // only closes the dialog.
                list.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(MylogisticsActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MylogisticsActivity.this, dialog).show();
            }
        });
    }
}
