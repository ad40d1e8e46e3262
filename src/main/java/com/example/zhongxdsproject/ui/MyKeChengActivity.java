/*
 * Shows the signed-in user's courses in a paged list with two tabs, pull-to-refresh and load-more,
 * fetched from the my_course endpoint. init() wires views and listeners, then choose1() loads page
 * 1 of tab 1. FirstResult (the page) and type (the tab) are shared state: choose1/choose2 and the
 * refresh listener reset the page and the list, load-more advances the page, and data() sends both
 * and appends the parsed rows to list, which the adapter displays. Tapping a row opens
 * KeChengXuexiActivity with that course's ids.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.FragmentMianshoukeAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MianshoubanModel;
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

//课程
public class MyKeChengActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    SDDialogConfirm dialog;
    FragmentMianshoukeAdapter mAdapter;
    /**
     * Rows shown by mAdapter; the code changes this list in place and then calls
     * notifyDataSetChanged so the adapter shows the new contents.
     */
    private List<MianshoubanModel.DataBean> list = new ArrayList<>();

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.re_1)
    RelativeLayout re_1;
    @BindView(R.id.re_2)
    RelativeLayout re_2;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykecheng);
        ButterKnife.bind(this);
        init();
        // init() ends by calling choose1(), so the first request is already issued before these
        // Hawk writes; data() reads only the "userid" entry.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("我的课程");
        re_1.setOnClickListener(this);
        re_2.setOnClickListener(this);
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once, and
                // resetting the page to 1 makes data() fetch the first page again.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; error() steps it back if the request
                // fails.
                FirstResult++;
                data();
            }

        });
        // mAdapter must exist before choose1() at the end of init(), which calls
        // notifyDataSetChanged on it; the listeners above only touch it when they fire, after
        // init() has returned.
        mAdapter = new FragmentMianshoukeAdapter(R.layout.adapter_fragmentmianshouke, list);
        recyclerView.setAdapter(mAdapter);
        // Inflated with no parent and added to the RecyclerView's parent so that it fills it,
        // giving setEmptyView a view to show when the adapter has no rows.
        View view = LayoutInflater.from(MyKeChengActivity.this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, params);
        recyclerView.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The two ids are turned into strings with + "", while type and course_school_id
                // are passed with their getters' own types.
                startActivity(new Intent(MyKeChengActivity.this, KeChengXuexiActivity.class)
                        .putExtra("course_info_id", list.get(position).getCourse_info_id() + "")
                        .putExtra("course_id", list.get(position).getCourse_id() + "")
                        .putExtra("type", list.get(position).getType())
                        .putExtra("course_school_id", list.get(position).getCourse_school_id())
                );
            }
        });
        choose1();
    }

    /**
     * One-based page number sent as "page"; type is the selected tab, 1 or 2, sent as "type".
     */
    int FirstResult = 1;
    int type = 1;

    /**
     * Switching tabs resets the page and the rows before fetching, so rows from the other tab are
     * not kept; tv_1/tv_2 mark the selected tab and use INVISIBLE, so the hidden marker keeps its
     * layout space.
     */
    public void choose1() {
        type = 1;
        FirstResult = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        tv_1.setVisibility(View.VISIBLE);
        tv_2.setVisibility(View.INVISIBLE);
        data();
    }

    public void choose2() {
        type = 2;
        FirstResult = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        tv_1.setVisibility(View.INVISIBLE);
        tv_2.setVisibility(View.VISIBLE);
        data();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_1:
                choose1();
                break;
            case R.id.re_2:
                choose2();
                break;
        }
    }

    /**
     * Builds the form from the current page, the "userid" stored in Hawk and the tab type, then
     * posts it to HttpState.my_course; the callbacks update the list and end the refresh layout's
     * animations.
     */
    public void data() {
        Map<String, String> postData = new HashMap<>();
        postData.put("page", FirstResult + "");
        postData.put("user_id", Hawk.get("userid"));
        postData.put("type", type + "");

        OkHttpClientUtils.doPost(HttpState.my_course, postData, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(MyKeChengActivity.this, dialog).show();
            }

            @Override
            public void error(String errorString) {
                UtilsView.showHttpDialog(MyKeChengActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so that the same page is requested again: a
                // failed load of page 3 sets FirstResult back to 2, and the next load-more
                // requests 3. Page 1 is never lowered.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void succ(String responseString) {
                UtilsView.showHttpDialog(MyKeChengActivity.this, dialog).dismiss();
                MianshoubanModel bean = new Gson().fromJson(responseString, MianshoubanModel.class);

                // A page with fewer than 10 rows is taken as the last one: 7 rows turn load-more
                // off, while 10 leave it on. A later refresh or tab switch that returns 10 rows
                // turns it back on.
                if (bean.getData().size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Rows are appended, so a request for page 1 relies on list having been cleared
                // first, which choose1, choose2 and the refresh listener all do.
                list.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Toggles the bound empty_view layout, which is separate from the inflated view
                // given to setEmptyView.
                if (list.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                }

            }
        });
    }

}
