/*
 * Lists the user's downloads under four tabs, one page at a time, with a selection mode for
 * deleting several entries at once. A tab tap goes through onClick to chooseN(), which sets type,
 * resets the page and the list, marks that tab's indicator and calls data(). data() posts page,
 * user id and type, then appends the result to the shared list. tv_right1 switches selection mode,
 * re_xuanzhong selects or clears every row, and re_delete joins the chosen down ids and hands them
 * to del(), which reloads page 1 from scratch after a successful delete.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.MyDownLoadAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyDownLoadModel;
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

/**
 * The activity itself is the click listener for the four tab rows re_1 to re_4 only; the other
 * buttons get their own anonymous listeners.
 */
public class MyDownLoadActivity extends BaseActivity implements View.OnClickListener {
    MyDownLoadAdapter mAdapter;
    SDDialogConfirm dialog;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right1)
    TextView tv_right1;

    /**
     * Tab indicators; each chooseN() makes exactly one of tv_1 to tv_4 visible.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;

    @BindView(R.id.re_1)
    RelativeLayout re_1;
    @BindView(R.id.re_2)
    RelativeLayout re_2;
    @BindView(R.id.re_3)
    RelativeLayout re_3;
    @BindView(R.id.re_4)
    RelativeLayout re_4;

    /**
     * Bottom bar holding the select-all and delete buttons, visible only while selection mode is
     * on.
     */
    @BindView(R.id.ln_tag)
    LinearLayout ln_tag;

    @BindView(R.id.re_xuanzhong)
    RelativeLayout re_xuanzhong;
    @BindView(R.id.re_delete)
    RelativeLayout re_delete;

    /**
     * Selection mode flag, flipped on each tv_right1 tap.
     */
    boolean isChoose = false;

    /**
     * Each item's isChoose value drives the selection: 1 outside selection mode, 3 for unselected
     * in selection mode, and 2 for selected, which is the value that delete counts.
     */
    private List<MyDownLoadModel.DataBean> list = new ArrayList<>();
    int FirstResult = 1;
    /**
     * Current tab, 1 to 4, sent as the "type" parameter.
     */
    int type = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydownload);
        ButterKnife.bind(this);
        init();
        // Same three Hawk keys are written on every onCreate; this file never reads them.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        tv_title.setText("我的下载");
        tv_right1.setBackgroundResource(R.mipmap.delete);
        tv_right1.setVisibility(View.VISIBLE);
        re_1.setOnClickListener(this);
        re_2.setOnClickListener(this);
        re_3.setOnClickListener(this);
        re_4.setOnClickListener(this);

        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Unlike the tab switch, the rows stay on screen until succ() notifies the adapter
                // after the new page 1 arrives.
                list.clear();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent; error() leaves it where it is.
                FirstResult++;
                data();

            }
        });

        mAdapter = new MyDownLoadAdapter(R.layout.adapter_mydownload,list);
        recyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        // 设置居中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup)recyclerView.getParent()).addView(view,params);
        recyclerView.setEmptyView(view);
        // Opens the item's url with ACTION_VIEW, so the system picks the app that handles that
        // address.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri url = Uri.parse(list.get(position).getUrl());
                intent.setData(url);
                startActivity(intent);
            }
        });
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChoose = !isChoose;
                if (isChoose){
                    // Removing the background icon lets the "取消" text show in its place.
                    tv_right1.setBackgroundResource(0);
                    tv_right1.setText("取消");
                    // Entering selection mode marks every row unselected (3); leaving it below
                    // sets every row back to 1.
                    for (int i= 0;i<list.size();i++){
                        list.get(i).setIsChoose(3);
                    }
                    mAdapter.notifyDataSetChanged();

                    ln_tag.setVisibility(View.VISIBLE);
                }else{
                    tv_right1.setBackgroundResource(R.mipmap.delete);
                    tv_right1.setText("");
                    for (int i= 0;i<list.size();i++){
                        list.get(i).setIsChoose(1);

                    }

                    mAdapter.notifyDataSetChanged();

                    ln_tag.setVisibility(View.GONE);
                }
            }
        });

        re_xuanzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all is a toggle: with no rows at 2 every row becomes 2, otherwise every
                // row becomes 3, so 5 rows with 2 selected all turn unselected and a second tap
                // selects all 5.
                int chosen = 0;
                for (int i = 0;i<list.size();i++){
                    if (list.get(i).getIsChoose() == 2){
                        chosen++;
                    }
                }
                if (chosen == 0){
                    for (int i= 0;i<list.size();i++){
                        list.get(i).setIsChoose(2);
                    }
                }else{
                    for (int i= 0;i<list.size();i++){
                        list.get(i).setIsChoose(3);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        re_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen ids are joined with a trailing comma, so down ids 7 and 9 give
                // "7,9,".
                int cont = 0;
                String ids = "";
                for (int i = 0;i<list.size();i++){
                    if (list.get(i).getIsChoose() == 2){
                        cont++;
                        ids = ids +list.get(i).getDown_id()+",";
                    }
                }
                // With nothing selected a toast is shown and no request is sent.
                if (cont == 0){
                    Toast.makeText(MyDownLoadActivity.this, "请选择要删除的下载项", Toast.LENGTH_LONG).show();
                }else{
                    del(ids);
                }
            }
        });

        // The first load goes through tab 1, which also sets its indicator.
        choose1();

    }


    /**
     * Every tab switch starts over at page 1 with an empty list; the cleared list reaches the
     * adapter only when data() succeeds and notifies it.
     */
    public void choose1(){
        type =1;
        FirstResult =1;
        list.clear();
        tv_1.setVisibility(View.VISIBLE);
        tv_2.setVisibility(View.INVISIBLE);
        tv_3.setVisibility(View.INVISIBLE);
        tv_4.setVisibility(View.INVISIBLE);
        data();
    }


    /**
     * Same reset as choose1() for tab 2.
     */
    public void choose2(){
        type = 2;
        FirstResult = 1;
        list.clear();
        tv_1.setVisibility(View.INVISIBLE);
        tv_2.setVisibility(View.VISIBLE);
        tv_3.setVisibility(View.INVISIBLE);
        tv_4.setVisibility(View.INVISIBLE);
        data();
    }

    /**
     * Same reset as choose1() for tab 3.
     */
    public void choose3(){
        type = 3;
        FirstResult = 1;
        list.clear();
        tv_1.setVisibility(View.INVISIBLE);
        tv_2.setVisibility(View.INVISIBLE);
        tv_3.setVisibility(View.VISIBLE);
        tv_4.setVisibility(View.INVISIBLE);
        data();
    }

    /**
     * Same reset as choose1() for tab 4.
     */
    public void choose4(){
        type = 4;
        FirstResult = 1;
        list.clear();
        tv_1.setVisibility(View.INVISIBLE);
        tv_2.setVisibility(View.INVISIBLE);
        tv_3.setVisibility(View.INVISIBLE);
        tv_4.setVisibility(View.VISIBLE);
        data();
    }

    /**
     * Loads page FirstResult of tab type and appends it; callers reset FirstResult and list before
     * calling it when they want a fresh first page.
     */
    public void data(){
        Map params = new HashMap<>();
        params.put("page",""+FirstResult);
        params.put("user_id",Hawk.get("userid"));
        params.put("type",""+type);
        OkHttpClientUtils.doPost(HttpState.my_down, params,new HttpResult() {
            @Override
            public void succ(String data) {

                UtilsView.showHttpDialog(MyDownLoadActivity.this,dialog).dismiss();
                MyDownLoadModel model = new Gson().fromJson(data,MyDownLoadModel.class);
                // Same last-page rule as the collect list: 10 or fewer items switch load-more off,
                // more than 10 switch it on.
                if (model.getData().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void error(String data) {
                // On failure the list and page counter are left as they are; only the dialog and
                // the spinners are closed.
                UtilsView.showHttpDialog(MyDownLoadActivity.this,dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyDownLoadActivity.this,dialog).show();

            }
        });
    }

    /**
     * Sends the comma-joined down ids from re_delete in one request under "down_id".
     */
    public void del(String id){
        Map params = new HashMap<>();
        params.put("user_id",Hawk.get("userid"));
        params.put("down_id",""+id);
        OkHttpClientUtils.doPost(HttpState.down_del, params,new HttpResult() {
            @Override
            public void succ(String data) {

                UtilsView.showHttpDialog(MyDownLoadActivity.this,dialog).dismiss();
                // After a delete the list is rebuilt from page 1 of the current tab, so removed
                // rows disappear and the paging starts over.
                FirstResult =1;
                list.clear();
                data();

            }

            @Override
            public void error(String data) {
                UtilsView.showHttpDialog(MyDownLoadActivity.this,dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyDownLoadActivity.this,dialog).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the four tab ids are handled; any other view id falls through the switch and does
        // nothing.
        switch (v.getId()){
            case R.id.re_1:
                choose1();
                break;
            case R.id.re_2:
                choose2();
                break;
            case R.id.re_3:
                choose3();
                break;
            case R.id.re_4:
                choose4();
                break;
        }
    }
}
