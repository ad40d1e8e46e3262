/*
 * Shows a paged list from HttpState.true_question with pull-to-refresh. data posts the page number
 * FirstResult and the stored user id, adds the returned items to list and notifies
 * TureYearAdapter, which was built with that list. Pull-to-refresh empties the list and restarts
 * at page 1. Load more moves to the next page and is switched on only when a response has more
 * than ten items. An empty view placed in the RecyclerView's parent is shown when there are no
 * rows, and tapping a row opens TureYearChildrenActivity with that row's id and name.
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
import com.example.zhongxdsproject.adapter.TureYearAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TureYearModel;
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

public class TureYearActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    TureYearAdapter mAdapter;
    /**
     * The adapter was built with this list, so every clear or addAll here must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private List<TureYearModel.DataBean> list = new ArrayList<>();

    SDDialogConfirm dialog;
    /**
     * Page number sent with each request; it starts at 1, is reset to 1 on refresh and rolled back
     * on error.
     */
    int FirstResult = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tureyear);
        ButterKnife.bind(this);

        init();

        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);

    }

    public void init(){
        tv_title.setText("历年真题");
        dialog = new SDDialogConfirm(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // Load more starts disabled; data turns it on only after a page with more than ten items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so the old rows
                // go at once; FirstResult is reset so data asks for page 1 again.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page goes up before the request; if the request fails, error lowers it
                // again. For example, if page 2 fails FirstResult returns to 1, so the next load
                // more asks for page 2 again.
                FirstResult++;
                data();

            }
        });

        mAdapter = new TureYearAdapter(R.layout.adapter_tureyear,list);
        recyclerView.setAdapter(mAdapter);
        // Empty view shown in the list's parent while there are no items
        final View layout = LayoutInflater.from(this).inflate(R.layout.empty_view,null);
        // MATCH_PARENT in both directions plus centre gravity let the empty view fill the parent
        // and sit in its middle.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        ((ViewGroup) recyclerView.getParent()).addView(layout, layoutParams);
        recyclerView.setEmptyView(layout);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id gets "" appended, so it arrives as a String extra; the receiving screen
                // has to read it as a string.
                startActivity(new Intent(TureYearActivity.this,TureYearChildrenActivity.class)
                .putExtra("id",list.get(position).getId()+"")
                .putExtra("title",list.get(position).getName())
                );
            }
        });


        // The first load runs after mAdapter is set, because the success callback notifies it.
        data();
    }

    public void data(){
        Map params = new HashMap<>();
        // The page is sent as a string, e.g. FirstResult 3 becomes "3".
        params.put("page",FirstResult+"");
        params.put("user_id",Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.true_question, params, new HttpResult() {
            @Override
            public void succ(String string) {
                UtilsView.showHttpDialog(TureYearActivity.this, dialog).dismiss();
                TureYearModel model = new Gson().fromJson(string, TureYearModel.class);
                // Ten items or fewer turn load more off; eleven or more turn it on. So a page of
                // 10 stops paging, while a page of 12 allows another request.
                if (model.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Items are appended, so pages build up in list; only refresh empties it first.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls are made because this callback does not know whether a refresh
                // or a load more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String string) {
                UtilsView.showHttpDialog(TureYearActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The rollback never takes the page below 1, so a failed first page leaves
                // FirstResult at 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(TureYearActivity.this, dialog).show();
            }
        });
    }
}
