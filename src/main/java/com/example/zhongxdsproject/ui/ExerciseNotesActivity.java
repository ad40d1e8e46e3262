/*
 * A notes screen that sets a title and two header actions, shows a grouped list through
 * HotelEntityAdapter, and opens QuestionActivity with the tapped child's id. Pull-to-refresh sets
 * the page counter FirstResult back to 1 and load-more adds one to it; both then call data().
 * Tapping the first header action shows a confirmation dialog through UtilsView.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.model.ModelPracticeModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.newtree.HotelEntityAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExerciseNotesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.treerecyclerView)
    RecyclerView treerecyclerView;
    private HotelEntityAdapter treeMAdapter;

    List<ModelPracticeModel.DataBean> list=new ArrayList<>();
    /**
     * The page counter. It starts at 1, a refresh resets it to 1 and each load-more adds one, so
     * after two load-mores it is 3.
     */
    int FirstResult=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercisenotes);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // Writes the same three Hawk values as the seat picker.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);

        tv_title.setText("习题笔记");
        tv_right1.setText("清空");
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setText("导出");
        tv_right2.setVisibility(View.VISIBLE);
        // onClick below is registered on tv_right1 only.
        tv_right1.setOnClickListener(this);



        treerecyclerView.setLayoutManager(new LinearLayoutManager(this));

        treeMAdapter = new HotelEntityAdapter(this);
        treerecyclerView.setAdapter(treeMAdapter);
        treeMAdapter.setOnItemClick(new HotelEntityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int section, int position) {

                // section indexes the outer list and position that entry's children, so list
                // must hold the same groups in the same order as the adapter. The id is passed as
                // a string extra.
                startActivity(new Intent(ExerciseNotesActivity.this, QuestionActivity.class).putExtra("id",""+list.get(section).getChild().get(position).getId()));
            }
        });


        // A Bezier header for pull-down and a ball-pulse footer that scales in place for pull-up;
        // load-more is enabled so the footer's listener can fire.
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);

        // Both listeners change FirstResult before calling data(), so the counter is already
        // updated when data() runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                FirstResult=1;
                data();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                FirstResult++;
                data();

            }
        });


        data();



    }

    @Override
    public void onClick(View v) {
        // tv_right1 is the only view with this listener, so this id check is the only branch.
        if(v.getId()==R.id.tv_right1) {
            // Passes the prompt, two button labels and this activity to UtilsView; the outcome
            // comes back through the DialogCallBack.
            UtilsView.showHomePageCollectionDialog("是否清空我的笔记！", "確定", "取消", this, new DialogCallBack() {
                @Override
                public void succ(String re) {

                }

                @Override
                public void error(String re) {

                }
            });
        }


    }


    public void data(){


    }


}
