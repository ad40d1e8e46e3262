/*
 * Shows the wallet balance and a paged list of wallet entries under two tabs, loaded by POST with
 * page, type and user id. re_1 and re_2 go through onClick to choose1 or choose2. These reset
 * paging, empty the list and notify the adapter, then call data(type); refresh and load-more also
 * call data(type). Each success appends a page, decides load-more from the page size and writes
 * the returned balance into tv_money, which the withdrawal button forwards. On failure the page
 * counter steps back so the same page is requested again.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.MyWalletAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyWalletModel;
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

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.re_1)
    RelativeLayout re_1;
    @BindView(R.id.re_2)
    RelativeLayout re_2;
    @BindView(R.id.tv_money)
    TextView tv_money;
    SDDialogConfirm dialog;

    /**
     * Backing list given to mAdapter. In this activity every clear of it is followed at once by
     * notifyDataSetChanged.
     */
    private List<MyWalletModel.DataBean.WalletBean> list = new ArrayList<>();
    MyWalletAdapter mAdapter;
    /**
     * Page number sent as "page". It is 1 after a tab switch or refresh, goes up with each
     * load-more, and comes back down if that request fails.
     */
    int FirstResult = 1;
    /**
     * Current tab, 1 or 2. Refresh and load-more reuse it, so they stay on the selected tab.
     */
    int type=1;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        // init() ends by calling choose1, so the first wallet request is issued before the Hawk
        // values below are written.
        init();

        // Stores three Hawk values under "ltem_bank_id", "title" and "type". Nothing in this
        // activity reads them.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void choose1(){
        type=1;
        FirstResult=1;
        list.clear();
        // Notifying right after the clear removes the old tab's rows while the request is still
        // running, not only when it returns.
        mAdapter.notifyDataSetChanged();
        // tv_1 and tv_2 act as selection markers, and only the chosen tab's marker is visible.
        // INVISIBLE keeps the hidden marker's space in the layout.
        tv_1.setVisibility(View.VISIBLE);
        tv_2.setVisibility(View.INVISIBLE);
        data(type);
    }public void choose2(){
        type=2;
        FirstResult=1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        tv_1.setVisibility(View.INVISIBLE);
        tv_2.setVisibility(View.VISIBLE);
        data(type);
    }

    public void init() {
        // The activity itself handles both tab clicks; see onClick.
        re_1.setOnClickListener(this);
        re_2.setOnClickListener(this);
        tv_title.setText("我的钱包");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Starts enabled. After that, each response switches it on or off according to the page
        // size.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current tab but starts again from page 1 with an empty,
                // already-notified list.
                list.clear();mAdapter.notifyDataSetChanged();FirstResult=1;
                data(type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it. error() undoes the step if the
                // request fails.
                FirstResult++;
                data(type);
            }
        });
        mAdapter = new MyWalletAdapter(R.layout.adapter_mywallet, list);
        recyclerView.setAdapter(mAdapter);
        // The empty-state view is inflated without a parent and added to the RecyclerView's
        // parent, filling it and centred. It is then given to recyclerView as its empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        parent.addView(view, params);
        recyclerView.setEmptyView(view);
        // Taps on wallet entries are received but do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "money" extra is whatever text tv_money shows at the moment of the tap.
                // After any successful response, that is the balance it returned.
                startActivity(new Intent(MyWalletActivity.this, CashWithdrawalActivity.class).putExtra("money",tv_money.getText().toString()));
            }
        });

        // Called last because choose1 calls notifyDataSetChanged on mAdapter, which must already
        // exist.
        choose1();

    }

    /**
     * tabType is sent as "type", and FirstResult supplies the page.
     */
    public void data(int tabType) {
        // Every value is sent as a string, and user_id comes from the Hawk key "userid".
        Map<String, String> map = new HashMap<>();
        map.put("page", FirstResult + "");
        map.put("type", tabType + "");
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.my_wallet, map, new HttpResult() {
            @Override
            public void succ(String str) {
                UtilsView.showHttpDialog(MyWalletActivity.this, dialog).dismiss();
                MyWalletModel model = new Gson().fromJson(str, MyWalletModel.class);
                // Load-more stays on only when a page holds more than 10 entries. For example, a
                // response with 10 entries turns it off and one with 11 turns it on.
                if (model.getData().getWallet().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }

                // Rows are appended, so the earlier clear on a tab switch or refresh is what stops
                // pages from piling onto old rows.
                list.addAll(model.getData().getWallet());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The balance is rewritten on every successful response, including load-more
                // pages.
                tv_money.setText(model.getData().getMoney());


            }

            @Override
            public void error(String str) {
                UtilsView.showHttpDialog(MyWalletActivity.this, dialog).dismiss();
                // After a failed load-more the counter steps back, so the next load-more repeats
                // that page. For example, a failure at FirstResult 3 leaves it at 2, and the next
                // load-more asks for 3 again. It never goes below 1.
                if (FirstResult>1){
                    FirstResult--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyWalletActivity.this, dialog).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.re_1:
                choose1();
                break;
            case R.id.re_2:
                choose2();
                break;
        }
    }
}
