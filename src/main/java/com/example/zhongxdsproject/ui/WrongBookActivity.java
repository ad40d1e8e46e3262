/*
 * Shows the user's wrong-answer book as a paged, grouped list fetched from the server, and offers
 * to clear it all or to pick groups and export them. data() posts the user id and the page number
 * in FirstResult to wrong_book, appends the parsed groups to the shared list and hands that list
 * to the adapter. The refresh and load-more listeners set FirstResult before calling data().
 * Selection state lives in each DataBean's isChoose value, which the share toggle, select-all and
 * export buttons read and write. All three network calls share the one dialog field, showing it in
 * start and dismissing it in succ and error.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class WrongBookActivity extends BaseActivity implements View.OnClickListener {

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
     * Shared progress dialog, wrapped by UtilsView.showHttpDialog in every request callback.
     */
    SDDialogConfirm dialog;
    /**
     * Accumulates groups across pages; refresh and delete clear it, and item clicks and selection
     * loops index into it.
     */
    List<CollectionModel.DataBean> list = new ArrayList<>();
    private HomepageCollectionAdapter treeMAdapter;
    /**
     * Page number sent to the server, starting at 1.
     */
    int FirstResult = 1;


    /**
     * True while selection mode is on; flipped by each tv_right2 click.
     */
    boolean isChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrongbook);
        // Binding must run before init(), which dereferences every @BindView field.
        ButterKnife.bind(this);

        init();

        // Writes these three keys to Hawk storage each time the screen is created, after init()
        // has already started the first request.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);

    }

    public void init() {
        tv_title.setText("错题本");
        tv_right1.setBackgroundResource(R.mipmap.delete);
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setBackgroundResource(R.mipmap.share);
        tv_right2.setVisibility(View.VISIBLE);

        tv_right1.setOnClickListener(this);
        //菊花
        dialog = new SDDialogConfirm(this);


        treerecyclerView.setLayoutManager(new LinearLayoutManager(this));
        treeMAdapter = new HomepageCollectionAdapter(this);
        treerecyclerView.setAdapter(treeMAdapter);
        // groupPosition indexes the shared list and childPosition that group's children, so the
        // child's id is sent as the "id" extra along with a fixed cat_id.
        treeMAdapter.setOnItemClick(new HomepageCollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {

                startActivity(new Intent(WrongBookActivity.this, QuestionCollectActivity.class).putExtra("cat_id", "6")
                        .putExtra("id", list.get(groupPosition).getChild().get(childPosition).getId() + ""));

            }
        });

        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and empties the list first, so the next data()
                // result replaces rather than appends.
                FirstResult = 1;
                list.clear();
                treeMAdapter.notifyDataSetChanged();
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this page request fails, error() steps FirstResult back so the same page is
                // asked for again next time.
                FirstResult++;
                data();
            }
        });

        // Replaces the listener set on tv_right1 above; clearing runs del() only after the user
        // confirms the dialog.
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsView.showDeleteDialog("清空做题本", "是否清空全部错题本！", "确定", "取消", WrongBookActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String response) {
                        // 确定
                        del();
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
            }
        });

        tv_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering selection mode sets every group to 3 and shows the ln_tag bar; leaving
                // sets every group to 1, restores the share icon and hides the bar.
                isChoose = !isChoose;
                if (isChoose) {
                    tv_right2.setBackgroundResource(0);
                    tv_right2.setText("取消");

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(3);
                    }

                    treeMAdapter.notifyDataSetChanged();

                    ln_tag.setVisibility(View.VISIBLE);

                } else {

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
            public void onClick(View view) {
                // Counts groups whose isChoose is 2, the value the export button treats as
                // selected.
                int isNumber = 0;

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsChoose() == 2) {
                        isNumber++;
                    }
                }

                // Acts as a select-all toggle: with nothing selected every group becomes 2,
                // otherwise every group goes back to 3; for example, 1 of 4 selected clears all
                // four.
                if (isNumber == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(2);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(3);
                    }
                }

                treeMAdapter.notifyDataSetChanged();


            }
        });

        re_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int isNumber = 0;
                String ids = "";

                // Joins the ids of selected groups, each followed by a comma, so ids 5 and 9 give
                // "5,9,".
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsChoose() == 2) {
                        isNumber++;
                        ids += list.get(i).getId() + ",";
                    }
                }

                // With no group selected, a toast is shown and no request is made.
                if (isNumber == 0) {
                    Toast.makeText(WrongBookActivity.this, "请选择要导出的题", Toast.LENGTH_LONG).show();
                } else {
                    down(ids);
                }

            }
        });

        data();

    }


    /**
     * Requests the page in FirstResult and appends its groups to the list; only the callbacks
     * touch the UI, after the response arrives.
     */
    public void data() {
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        params.put("page", FirstResult + "");
        OkHttpClientUtils.doPost(HttpState.wrong_book, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).dismiss();

                CollectionModel collectionModel = new Gson().fromJson(response, CollectionModel.class);
                // Appends rather than replaces; the refresh listener has already cleared the list
                // for page 1.
                list.addAll(collectionModel.getData());

                // Load more stays on only when a page returns more than 10 groups; 10 or fewer
                // turns it off, e.g. a page of 8 ends paging.
                if (collectionModel.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

                // The adapter gets the whole accumulated list, not just this page.
                treeMAdapter.setData(list);

                // Both finish calls are made because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();


            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so FirstResult keeps pointing at the last page
                // that loaded; page 1 is never decremented.
                if (FirstResult > 1) {
                    FirstResult--;
                }
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).show();
            }
        });
    }


    /**
     * Posts the comma-joined ids to wrong_export and, on success, shows a notice whose buttons
     * take no action.
     */
    public void down(String ids) {
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        params.put("id", ids);
        OkHttpClientUtils.doPost(HttpState.wrong_export, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).dismiss();
                UtilsView.showDeleteDialog("导出成功", "请去我的—我的下载中查看！", "确定", "取消", WrongBookActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String response) {
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).show();
            }
        });
    }


    /**
     * Posts only the user id to wrong_del; the local list is emptied only after the server
     * succeeds, so a failed call leaves the display unchanged.
     */
    public void del() {
        Map params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.wrong_del, params, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).dismiss();

                list.clear();
                treeMAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(WrongBookActivity.this, dialog).show();
            }
        });
    }

    /**
     * Handles only tv_right1, showing a confirmation whose callbacks take no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right1:
                UtilsView.showHomePageCollectionDialog("是否清空全部错题！", "確定", "取消", WrongBookActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String response) {
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
                break;
        }
    }
}
