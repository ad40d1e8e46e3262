/*
 * Shows the user's tasks in a two-column grid with two tabs, and loads them by POST with the
 * selected tab sent as "type". Tapping re_1 or re_2 calls choose1 or choose2. These clear the
 * shared list, set type and recolour the tab labels, then call data(). Pull-to-refresh and
 * load-more also go through data(). A progress dialog is opened in start() and closed in both
 * succ() and error(), and both of those also end any refresh or load-more animation.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.UpLoadZuoYeActivity;
import com.example.zhongxdsproject.adapter.MyTaskListAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyTaskModel;
import com.example.zhongxdsproject.utils.MyToast;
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

public class MyTaskListActivity extends BaseActivity {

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
    SDDialogConfirm dialog;

    /**
     * Passed to mAdapter when the adapter is built. After that it is only cleared or appended to
     * in place, never reassigned.
     */
    private List<MyTaskModel.DataBean> list = new ArrayList<>();
    MyTaskListAdapter mAdapter;
    /**
     * Page counter. Refresh resets it to 1 and load-more increases it.
     */
    int FirstResult = 1;
    /**
     * Selected tab, 1 or 2. choose1 and choose2 set it, and data() sends it as "type".
     */
    int type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytasklist);
        ButterKnife.bind(this);
        // init() ends by calling choose1, so the first task request has already been issued when
        // the Hawk values below are written.
        init();

        // Writes three values to Hawk storage under "ltem_bank_id", "title" and "type". Nothing in
        // this activity reads them back.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void choose1(){
        // Clearing first means the new tab's rows replace the old ones once the response arrives.
        // The adapter is only notified later, in succ().
        list.clear();
        type=1;
        // The first colour marks the selected tab and grey marks the other; choose2 swaps the two.
        tv_1.setTextColor(Color.parseColor("#7791fa"));
        tv_2.setTextColor(Color.parseColor("#999999"));
        data();
    }public void choose2(){
        list.clear();
        type=2;
        tv_1.setTextColor(Color.parseColor("#999999"));
        tv_2.setTextColor(Color.parseColor("#7791fa"));
        data();
    }

    public void init() {
        tv_title.setText("作业列表");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Starts enabled, but every successful response in data() switches load-more off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over: it empties the list and resets the page counter to 1, then
                // fetches again with the current type.
                list.clear();FirstResult=1;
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
        mAdapter = new MyTaskListAdapter(R.layout.adapter_mytask, list);
        recyclerView.setAdapter(mAdapter);
        // The empty-state view is inflated without a parent and added to the RecyclerView's own
        // parent, filling it and centred. It is then handed to recyclerView as its empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        parent.addView(view, params);
        recyclerView.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the same list the adapter displays. is_do "1" opens the upload
                // screen with this task's task_id, and "2" only shows a waiting toast. Any other
                // value does nothing.
                MyTaskModel.DataBean model = list.get(position);
                if (model.getIs_do().equals("1")){

                    Intent it=new Intent(MyTaskListActivity.this, UpLoadZuoYeActivity.class);
                    it.putExtra("task_id", model.getTask_id());
                    startActivity(it);
                }else if(model.getIs_do().equals("2")){
                    MyToast.show(MyTaskListActivity.this, "请等待老师批改作业");
                }


            }
        });

        re_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose1();
            }
        });
        re_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose2();
            }
        });
        // Called last, so the adapter, listeners and tab views all exist before the first fetch
        // with type 1.
        choose1();

    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        // user_id is read from the Hawk key "userid". Only this and the tab type are sent.
        map.put("user_id", Hawk.get("userid"));
        map.put("type",type + "");
        OkHttpClientUtils.doPost(HttpState.my_task, map, new HttpResult() {
            @Override
            public void succ(String str) {
                // The same dialog field is passed here as in start(), which calls show() on the
                // result. Here dismiss() is called instead.
                UtilsView.showHttpDialog(MyTaskListActivity.this, dialog).dismiss();
                MyTaskModel model = new Gson().fromJson(str, MyTaskModel.class);
                refreshLayout.setEnableLoadMore(false);

                // Rows are appended, so a tab switch or refresh depends on the list having been
                // cleared before the request; otherwise the new rows would follow the old ones.
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls are made because succ() cannot tell whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();


            }

            @Override
            public void error(String str) {
                // On failure the list is left as it was, and both animations end so the user can
                // pull again.
                UtilsView.showHttpDialog(MyTaskListActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyTaskListActivity.this, dialog).show();
            }
        });
    }

}
