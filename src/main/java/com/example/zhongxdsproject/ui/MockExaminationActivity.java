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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.MockExaminationdapter;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MockExaminationModel;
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

public class MockExaminationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * One confirm dialog, reused as the loading indicator for every request on this screen.
     */
    SDDialogConfirm dialog;
    MockExaminationdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so the screen changes only when entries here
     * are added, cleared or edited and notifyDataSetChanged is then called.
     */
    private List<MockExaminationModel.DataBean> list=new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. Refresh resets it, load-more increases it
     * before the request, and a failed request moves it back.
     */
    int FirstResult=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mockexamination);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init(){
        tv_title.setText("模拟考试");
        tv_right1.setText("模考报告");
        tv_right1.setVisibility(View.VISIBLE);
        tv_right1.setOnClickListener(this);

        dialog=new SDDialogConfirm(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);//允许加载更多
        // These listeners only touch mAdapter when they fire, and by then init has assigned it
        // further down.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the list on screen straight
                // away, so the first page is not appended to old rows.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多回调
                FirstResult++;
                data();

            }
        });

        mAdapter = new MockExaminationdapter(R.layout.adapter_mockexamination, list);
        recyclerView.setAdapter(mAdapter);
        View emptyView;
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        parent.addView(emptyView, layoutParams);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly because the adapter displays that same list.
                MockExaminationModel.DataBean model = list.get(position);
                // Branch on is_enroll: 1 shows a notice dialog whose buttons do nothing, 2 signs
                // the user up, and 3 opens the questions for this exam; any other value ignores
                // the tap.
                if (model.getIs_enroll()==1){
                    UtilsView.showDeleteDialog("模考已开始","模考已开始，无法进入请参加下次模考吧～","确定","取消",MockExaminationActivity.this,new DialogCallBack() {
                        @Override
                        public void succ(String message) {
                        }

                        @Override
                        public void error(String message) {
                        }
                    });
                }else if (model.getIs_enroll()==2){
                  baoming(position);
                }else if (model.getIs_enroll()==3){
                    // Stored before the launch, so the value is already in Hawk when the question
                    // screen is created.
                    Hawk.put("questiontag","模拟考试");
                    startActivity(new Intent(MockExaminationActivity.this,QuestionActivity.class)
                            .putExtra("is_use","2")
                            .putExtra("cat_id","2")
                            .putExtra("category_id","")
                            .putExtra("ltem_id",""+list.get(position).getId()));
                }

            }
        });

        data();
    }
    public void data(){
        // The request body carries the page as a string and the user id saved in Hawk under
        // userid.
        Map map=new HashMap();
        map.put("page",""+FirstResult);
        map.put("user_id",Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.mock_examination, map, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MockExaminationActivity.this,dialog).dismiss();
                MockExaminationModel mockExaminationModel = new Gson().fromJson(result, MockExaminationModel.class);

                // Load-more stays on only for pages with more than ten items: a page of 10 turns
                // it off, and a page of 11 leaves it on.
                if (mockExaminationModel.getData().size() <=10){
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(mockExaminationModel.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left open.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(MockExaminationActivity.this,dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Moving the counter back makes the next load-more ask for the same page again. If
                // page 3 fails, the counter drops to 2 and the next load-more retries 3. Page 1 is
                // never decremented.
                if (FirstResult > 1){
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MockExaminationActivity.this,dialog).show();
            }
        });
    }

    public void baoming(int positoin){
        Map map=new HashMap();
        map.put("id",""+list.get(positoin).getId());
        map.put("user_id",Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.sign, map, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MockExaminationActivity.this,dialog).dismiss();
                // On success the item is set to is_enroll 1 and its count goes up by one locally,
                // without refetching, so a later tap on it takes the first branch.
                list.get(positoin).setIs_enroll(1);
                list.get(positoin).setCount(list.get(positoin).getCount()+1);
                mAdapter.notifyDataSetChanged();

            }
            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(MockExaminationActivity.this,dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MockExaminationActivity.this,dialog).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right1:
                // Only the header action is handled here, and it opens MoKaoBaoGaoActivity.
                startActivity(new Intent(MockExaminationActivity.this,MoKaoBaoGaoActivity.class));
                break;

        }
    }
}
