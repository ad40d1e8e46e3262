/*
 * Shows the user's collected exercises in a paged, pull-to-refresh list and lets the user open
 * one, clear every collection or export a chosen set. init wires the views and listeners, then
 * fires the first data() request. data(), del() and down() each post to the server with the user
 * id read from Hawk, and they share one progress dialog that is shown in start and dismissed in
 * succ or error. The rows live in list, which data() appends to page by page using FirstResult as
 * the page number. The selection handlers mark rows through each row's isChoose value, and export
 * reads those marks; the ln_tag bar is visible only while selection mode is on.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.HomepageCollectionAdapter;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.CollectionModel;
import com.example.zhongxdsproject.utils.UtilsView;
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

public class HomepageCollectionActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.ln_tag)
    LinearLayout ln_tag;
    @BindView(R.id.re_1)
    RelativeLayout re_1;
    @BindView(R.id.re_2)
    RelativeLayout re_2;
    /**
     * Created once in init and passed to every showHttpDialog call, both to show it when a request
     * starts and to dismiss it when the request ends.
     */
    SDDialogConfirm dialog;
    private HomepageCollectionAdapter treeMAdapter;
    /**
     * Groups accumulated across pages; cleared on refresh and after a successful clear-all, and
     * indexed by adapter positions in the item click handler, so it has to stay in step with what
     * the adapter shows.
     */
    List<CollectionModel.DataBean> list = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; refresh resets it, load-more increments it
     * before requesting, and a failed request rolls it back.
     */
    int FirstResult = 1;
    /**
     * Whether selection mode is on; only the tv_right2 handler flips it.
     */
    boolean isChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepagecollection);
        ButterKnife.bind(this);
        init();
        // These Hawk entries are written after init() has already posted the first page request;
        // data() itself reads only userid from Hawk.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    public void init() {
        tv_title.setText("习题收藏");
        tv_right1.setBackgroundResource(R.mipmap.delete);
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setBackgroundResource(R.mipmap.share);
        tv_right2.setVisibility(View.VISIBLE);
        tv_right1.setOnClickListener(this);
        dialog = new SDDialogConfirm(this);
        treerecyclerView.setLayoutManager(new LinearLayoutManager(this));
        treeMAdapter = new HomepageCollectionAdapter(HomepageCollectionActivity.this);
        treerecyclerView.setAdapter(treeMAdapter);
        treeMAdapter.setOnItemClick(new HomepageCollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                // The id comes from the child at childPosition inside the group at groupPosition
                // and is sent as a string extra, so both positions must be valid indexes into list
                // at the moment of the tap.
                startActivity(new Intent(HomepageCollectionActivity.this, QuestionCollectActivity.class).putExtra("cat_id","5").putExtra("id",""+list.get(groupPosition).getChild().get(childPosition).getId()));
            }
        });
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes the old rows at once, and
                // resetting to page 1 makes data() fetch the first page again instead of appending
                // a later one.
                list.clear();
                treeMAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so data() asks for the next page; error() undoes
                // it, e.g. a failed page 3 returns FirstResult to 2 so the next pull retries page
                // 3.
                FirstResult++;
                data();

            }
        });
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm callback of this dialog starts del(); cancelling leaves the
                // collection untouched.
                UtilsView.showDeleteDialog("清空收藏",  "是否清空全部收藏！", "确定", "取消", HomepageCollectionActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String string) {
                        del();
                    }

                    @Override
                    public void error(String string) {

                    }
                });
            }
        });
        tv_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering selection mode marks every group 3 and shows the ln_tag bar; leaving
                // marks every group 1, hides the bar and puts the share icon back in place of the
                // text.
                isChoose = !isChoose;
                if (isChoose) {
                    tv_right2.setBackgroundResource(0);
                    tv_right2.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(3);
                    }
                    treeMAdapter.notifyDataSetChanged();
                    ln_tag.setVisibility(View.VISIBLE);
                }else {
                    tv_right2.setBackgroundResource(R.mipmap.share);
                    tv_right2.setText("");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(1);
                    }
                    treeMAdapter.notifyDataSetChanged();
                    ln_tag.setVisibility(View.GONE);
                }
            }
        });
        re_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select all when nothing is selected, otherwise clear the selection
                int a = 0;
                // Counts groups marked 2, the value the export handler also treats as chosen; e.g.
                // with 0 marked every group becomes 2, with any marked every group goes back to 3,
                // the value selection mode starts from.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsChoose()==2){
                        a++;
                    }
                }
                if (a == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(2);
                    }
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(3);
                    }
                }
                treeMAdapter.notifyDataSetChanged();

            }
        });
        re_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated id string that ends with a comma, e.g. marked groups
                // with ids 4 and 9 give "4,9,"; when the count is zero a toast is shown and
                // nothing is posted.
                String ids="";
                int a=0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsChoose()==2){
                        a++;
                       ids+=list.get(i).getId()+",";
                    }
                }
                if (a==0){
                    Toast.makeText(HomepageCollectionActivity.this, "请选择要导出的题", Toast.LENGTH_LONG).show();
                }else {
                    down(ids);
                }
            }
        });
        // The first page is requested only after every listener above is in place.
        data();
    }

    /**
     * Posts the given ids together with the user id; on success only a notice dialog appears,
     * whose buttons do nothing, and list and its selection marks stay as they were.
     */
    public void down(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("id", id);
        OkHttpClientUtils.doPost(HttpState.collect_export, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).show();
            }

            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).dismiss();
                UtilsView.showDeleteDialog("导出成功",  "请去我的—我的下载中查看！", "确定", "取消", HomepageCollectionActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String string) {

                    }

                    @Override
                    public void error(String string) {

                    }
                });
            }

            @Override
            public void error(String s) {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).dismiss();
            }
        });
    }

    /**
     * Fetches page FirstResult and appends it to list, so a caller wanting a fresh load must clear
     * list and reset FirstResult first, as the refresh listener does.
     */
    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("page", FirstResult + "");
        OkHttpClientUtils.doPost(HttpState.collect_list, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).show();
            }

            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).dismiss();
                CollectionModel collectionModel = new Gson().fromJson(s, CollectionModel.class);
                list.addAll(collectionModel.getData());
                // A page of 10 or fewer groups turns load-more off and a larger page turns it on,
                // e.g. 10 results stop paging while 11 allow another pull.
                if (collectionModel.getData().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // The adapter is given the whole accumulated list, not just the new page; both the
                // refresh and load-more indicators are finished whichever of them started the
                // call.
                treeMAdapter.setData(list);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String s) {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back the load-more increment so the same page is asked for again; page 1
                // is never lowered, so a failed refresh stays on 1, and list keeps whatever it
                // held.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }
        });
    }

    /**
     * Sends only the user id, asking the server to clear all of that user's collections; the local
     * list is emptied only on success, so a failed request keeps the rows on screen.
     */
    public void del() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.collect_del, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).show();
            }

            @Override
            public void succ(String s) {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).dismiss();
                list.clear();
                treeMAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                UtilsView.showHttpDialog(HomepageCollectionActivity.this, dialog).dismiss();
            }
        });
    }

    /**
     * For tv_right1 this opens a confirmation dialog whose confirm and cancel callbacks are both
     * empty; other views reaching this method are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right1) {
            UtilsView.showHomePageCollectionDialog( "是否清空全部收藏！","確定", "取消", this, new DialogCallBack() {
                @Override
                public void succ(String string) {

                }

                @Override
                public void error(String string) {

                }
            });
        }
    }
}
