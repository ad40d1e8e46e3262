/*
 * Shows the signed-in user's collected courses as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, then init() wires the refresh listeners, the adapter, the empty view
 * and the item click, and finally requests page 1 through data(). data() posts the page number and
 * the stored user id; its callbacks append the returned items to the shared list, switch load-more
 * on or off by page size, and close the refresh spinners. FirstResult is the page counter shared
 * by the listeners and the callbacks, and list is the one collection the adapter renders.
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
import com.example.zhongxdsproject.adapter.CollectListAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.CollectModel;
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

public class MyCollectListActivity extends BaseActivity {
    CollectListAdapter mAdapter;
    /**
     * Loading dialog shared by every request; start() shows it through UtilsView.showHttpDialog
     * and both succ() and error() dismiss it.
     */
    SDDialogConfirm dialog;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The adapter holds this same instance, so it must be cleared and appended in place and never
     * reassigned.
     */
    private List<CollectModel.DataBean> list = new ArrayList<>();
    /**
     * 1-based page number, sent as the "page" parameter.
     */
    int FirstResult = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollect);
        ButterKnife.bind(this);
        init();
        // These three Hawk keys are overwritten each time this screen is created, after init() has
        // already started the first request; this file never reads them back.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        tv_title.setText("收藏列表");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes old rows at once, so a refresh
                // never shows stale rows mixed with the new page 1.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent, and error() moves it back.
                FirstResult++;
                data();

            }
        });

        // mAdapter is assigned here, after the listeners that use it are registered; those
        // listeners only fire on user gestures, which come after init() returns.
        mAdapter = new CollectListAdapter(R.layout.adapter_mycollectlist,list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent and added next to the RecyclerView with
        // centered match-parent params; EmptyRecyclerView is then given it to show when the list
        // has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        // 设置居中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup)recyclerView.getParent()).addView(view,params);
        recyclerView.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course id is turned into a String by concatenation, so the detail screen
                // receives "id" as a String extra while "type" keeps its own type.
                startActivity(new Intent(MyCollectListActivity.this,KeChengDetailsActivity.class)
                        .putExtra("type",list.get(position).getType())
                        .putExtra("id",""+list.get(position).getCourse_id()));
            }
        });
        // Initial load of page 1 with the empty list.
        data();

    }

    public void data(){
        Map params = new HashMap<>();
        // The page is sent as text, for example FirstResult 3 gives "3".
        params.put("page",""+FirstResult);
        params.put("user_id",Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.course_collect_list, params,new HttpResult() {
            @Override
            public void succ(String data) {

                UtilsView.showHttpDialog(MyCollectListActivity.this,dialog).dismiss();
                CollectModel model = new Gson().fromJson(data,CollectModel.class);
                // A page of at most 10 items is treated as the last one: 10 items turn load-more
                // off, while 11 turn it on.
                if (model.getData().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Appending keeps earlier pages; only a refresh clears the list.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both spinners are finished because this single callback answers both refresh and
                // load-more requests.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void error(String data) {
                UtilsView.showHttpDialog(MyCollectListActivity.this,dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made in onLoadMore: a failed load from page 2 to 3 leaves
                // FirstResult at 2, and the counter never drops below 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyCollectListActivity.this,dialog).show();

            }
        });
    }
}
