/*
 * Shows the user's answer records one page at a time from the answer_record endpoint, with
 * pull-to-refresh and load-more. FirstResult is the shared page number. Refresh resets it to 1 and
 * clears the list, and load-more raises it by one. data() then requests that page and appends the
 * results to list, which the adapter reads directly. After every response, load-more is switched
 * on or off depending on page size. Tapping a record opens BaoGaoActivity with that record's
 * answer_id.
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
import com.example.zhongxdsproject.activity.BaoGaoActivity;
import com.example.zhongxdsproject.adapter.AnswerRecordAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.AnswerRecordModel;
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

public class AnswerRecordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The same instance is given to the adapter, so addAll followed by notifyDataSetChanged is
     * enough to show new rows.
     */
    private List<AnswerRecordModel.DataBean> list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    AnswerRecordAdapter mAdapter;
    SDDialogConfirm dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answerrecoord);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        tv_title.setText("答题记录");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request makes the old rows disappear at once.
                // The refreshed page is then appended to an empty list.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request. If the request fails it is
                // moved back, so the next load more asks for the same page again.
                FirstResult++;
                data();

            }
        });
        // Created after the listeners are registered, which is fine because they only read
        // mAdapter when a gesture fires.
        mAdapter = new AnswerRecordAdapter(R.layout.adapter_answerrecord, list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is added to the RecyclerView's parent at full size and centred, then
        // handed to EmptyRecyclerView.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView, lp);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is passed as a String extra under "answer_id".
                startActivity(new Intent(AnswerRecordActivity.this, BaoGaoActivity.class).putExtra("answer_id", "" + list.get(position).getAnswer_id()));
            }
        });
        // The first load requests page 1.
        data();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "答题记录");
        Hawk.put("type", 3);

    }

    /**
     * The page number sent to the server, counting from 1.
     */
    int FirstResult = 1;

    public void data() {
        Map<String, String> parms = new HashMap<>();
        parms.put("user_id", Hawk.get("userid"));
        // For example, after two load-more gestures this is "3".
        parms.put("page", "" + FirstResult);
        OkHttpClientUtils.doPost(HttpState.answer_record, parms, new HttpResult() {
            @Override
            public void succ(String res) {
                UtilsView.showHttpDialog(AnswerRecordActivity.this, dialog).dismiss();
                AnswerRecordModel answerRecordModel = new Gson().fromJson(res, AnswerRecordModel.class);
                list.addAll(answerRecordModel.getData());
                // Ten items or fewer turns load-more off. For example, a page of 10 items disables
                // it, while a page of 11 keeps it on.
                if (answerRecordModel.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                mAdapter.notifyDataSetChanged();
                // Both are finished, so whichever gesture started the request stops its spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String res) {
                UtilsView.showHttpDialog(AnswerRecordActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only values above 1 are moved back. A failed page 2 returns to 1, and a failed
                // page 1 stays at 1.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(AnswerRecordActivity.this, dialog).show();
            }
        });
    }
}
