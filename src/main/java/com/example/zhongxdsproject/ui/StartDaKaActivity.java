/*
 * Screen that lists courses page by page from the open_punch_list endpoint for the stored user id,
 * and posts to open_punch when a row is tapped. init sets the title, the list, the refresh header
 * and footer and the empty view, then loads page 1. data appends each page to the list that the
 * adapter shares, and on failure it steps the page number back. On a successful tap reply,
 * startTeacherChoosedata flips that row's start value between "2" and "1" and redraws the list.
 */
package com.example.zhongxdsproject.ui;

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
import com.example.zhongxdsproject.adapter.TeacherChooseAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.TeacherChooseModel;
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

public class StartDaKaActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private List<TeacherChooseModel.DataBean> list=new ArrayList<>();
    TeacherChooseAdapter mAdapter;
    SDDialogConfirm dialog;
    /**
     * Page sent as "page". Refresh resets it to 1, load-more adds 1, and a failed later page takes
     * the 1 back.
     */
    int FirstResult=1;
    /**
     * Sent as lat and lng through string concatenation, so a value of 0 goes out as "0.0".
     */
    double Latitude=0;
    double Longitude=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startdaka);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }
    public void init(){
        tv_title.setText("开启打卡");
        dialog=new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                list.clear();
                // Unlike the search screen, the old rows are cleared from the screen at once,
                // before page 1 comes back.
                mAdapter.notifyDataSetChanged();
                FirstResult=1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                FirstResult=FirstResult+1;
                data();
            }
        });
        mAdapter=new TeacherChooseAdapter(R.layout.adapter_teacherchoose,list);
        recyclerView.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, layoutParams);
        recyclerView.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's two ids and its position are passed on, and the position is
                // used again when the reply arrives.
                startTeacherChoosedata(list.get(position).getCourse_info_id(),list.get(position).getCourse_school_id(),position);
            }
        });
        // The first page loads as soon as the screen is set up, with no pull needed.
        data();
    }
    public void data(){
        // The map is a raw type, so the user id read from Hawk goes in as whatever type Hawk
        // returns.
        Map map=new HashMap<>();
        map.put("user_id",Hawk.get("userid"));
        map.put("type","2");
        map.put("page",FirstResult+"");
        OkHttpClientUtils.doPost(HttpState.open_punch_list, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(StartDaKaActivity.this, dialog).dismiss();
                Gson gson=new Gson();
                TeacherChooseModel mTeacherChooseModel=gson.fromJson(json,TeacherChooseModel.class);
                // No page-size check is made here, so load-more stays on and an empty page only
                // adds nothing.
                list.addAll(mTeacherChooseModel.getData());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String err) {
                UtilsView.showHttpDialog(StartDaKaActivity.this, dialog).dismiss();
                // Taking the increment back means the next load-more asks for the same page: if
                // page 3 fails, the page drops to 2 and the next load-more asks for 3 again. Page
                // 1 never drops below 1.
                if (FirstResult>1){
                    FirstResult--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(StartDaKaActivity.this, dialog).show();
            }
        });
    }
    /**
     * postiion indexes list both when the request is built and when the reply is handled, so it
     * points at whatever row holds that index at that time.
     */
    public void startTeacherChoosedata(int course_info_id,int course_school_id,int postiion){
        Map map=new HashMap<>();
        map.put("user_id",Hawk.get("userid"));
        map.put("course_school_id",""+course_school_id);
        map.put("course_info_id",""+course_info_id);
        map.put("lng",""+Longitude);
        map.put("lat",""+Latitude);
        OkHttpClientUtils.doPost(HttpState.open_punch, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(StartDaKaActivity.this, dialog).dismiss();
                Toast.makeText(StartDaKaActivity.this,"开启成功",Toast.LENGTH_LONG).show();
                // The flip changes "2" to "1" and any other value to "2", so "1" becomes "2".
                if (list.get(postiion).getStart().equals("2")){
                    list.get(postiion).setStart("1");
                }else {
                    list.get(postiion).setStart("2");
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String err) {
                UtilsView.showHttpDialog(StartDaKaActivity.this, dialog).dismiss();
                // The error text passed to error is shown to the user as it is.
                Toast.makeText(StartDaKaActivity.this,err,Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(StartDaKaActivity.this, dialog).show();
            }
        });
    }
}
