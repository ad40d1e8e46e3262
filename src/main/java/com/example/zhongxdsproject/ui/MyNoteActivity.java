/*
 * Shows the signed-in user's notes as a paged list with pull-to-refresh, load-more, a clear-all
 * action and a selection mode for exporting chosen notes. Every list change edits the list field
 * and then calls notifyDataSetChanged on the adapter built over that same list. FirstResult holds
 * the page number: refresh, and a return code of 11 from the edit screen, reset it to 1 and clear
 * the list before data() appends the new page, while load-more only increments it. Each request
 * shows the shared progress dialog in start and dismisses it in succ or error, with the user id
 * read from Hawk under "userid".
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.AddBiJiActivity;
import com.example.zhongxdsproject.activity.EditNoteActivity;
import com.example.zhongxdsproject.adapter.MyNoteListAdapter;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MyNoteModel;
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

public class MyNoteActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.add_note)
    TextView add_note;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ln_tag)
    LinearLayout ln_tag;
    @BindView(R.id.re_1)
    RelativeLayout re_1;
    @BindView(R.id.re_2)
    RelativeLayout re_2;
    /**
     * Backing list for mAdapter; data() appends to it, so callers that want a fresh first page
     * must clear it before calling.
     */
    private List<MyNoteModel.DataBean> list = new ArrayList<>();
    MyNoteListAdapter mAdapter;
    SDDialogConfirm dialog;
    /**
     * Page number sent as "page"; it starts at 1 and is raised by load-more.
     */
    int FirstResult = 1;
    /**
     * True while selection mode is on; flipped only by the tv_right2 click handler.
     */
    boolean isChoose=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynote);
        ButterKnife.bind(this);
        init();
        // These Hawk values are overwritten every time the screen is created, after init() has
        // already sent the first page request.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }

    public void init() {
        tv_title.setText("笔记");
        tv_right1.setBackgroundResource(R.mipmap.delete);
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setBackgroundResource(R.mipmap.share);
        tv_right2.setVisibility(View.VISIBLE);
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // data() appends rather than replaces, so the old rows are dropped here before
                // page 1 is requested again.
                list.clear();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page's rows are appended by data() after the existing ones.
                FirstResult++;
                data();
            }
        });
        mAdapter = new MyNoteListAdapter(R.layout.adapter_mynote, list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is inflated without a parent and then added to the recycler view's own
        // parent, filling it and centred, before being handed to setEmptyView.
        View contentView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(contentView, layoutParams);
        recyclerView.setEmptyView(contentView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Request code 1 is what onActivityResult checks to reload the list; the id is
                    // passed as a String built by concatenation.
                    startActivityForResult(new Intent(MyNoteActivity.this, EditNoteActivity.class).putExtra("note_id", "" + list.get(position).getNote_id()), 1);
            }
        });
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirming succ callback acts, calling del(); error is left empty, so
                // cancelling does nothing.
                UtilsView.showDeleteDialog("清空笔记", "是否清空全部笔记！", "确定", "取消", MyNoteActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String result) {
                        del();
                    }

                    @Override
                    public void error(String result) {

                    }
                });
            }
        });
        tv_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode; entering it swaps the icon for text and shows ln_tag,
                // leaving restores the icon and hides ln_tag.
                isChoose = !isChoose;
                if (isChoose) {
                    tv_right2.setBackgroundResource(0);
                    tv_right2.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        // State 3 is set on every row when selection mode starts; re_2 counts only
                        // state 2 as chosen.
                        list.get(i).setIsChoose(3);
                    }
                    mAdapter.notifyDataSetChanged();
                    ln_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_right2.setBackgroundResource(R.mipmap.share);
                    tv_right2.setText("");
                    for (int i = 0; i < list.size(); i++) {
                        // State 1 is restored on every row when selection mode ends.
                        list.get(i).setIsChoose(1);
                    }
                    mAdapter.notifyDataSetChanged();
                    ln_tag.setVisibility(View.GONE);
                }
            }
        });
        re_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: if no row is at state 2, all rows become 2; if even one is,
                // all rows become 3. For example, 4 rows with one at state 2 all end at 3.
                int select=0;
                for (int i=0;i<list.size();i++){
                    if (list.get(i).getIsChoose()==2){
                        select++;
                    }
                }
                if (select==0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(2);
                    }
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsChoose(3);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        re_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-terminated id string from rows at state 2, e.g. notes 5 and 9
                // chosen gives "5,9,".
                String canshu="";
                int select=0;
                for (int i=0;i<list.size();i++){
                    if (list.get(i).getIsChoose()==2){
                        select++;
                        canshu+=list.get(i).getNote_id()+",";
                    }
                }
                if (select==0){
                    // With nothing chosen a toast is shown and no export request is sent.
                    Toast.makeText(MyNoteActivity.this, "请选择要导出的题", Toast.LENGTH_LONG).show();
                }else {
                    down(canshu);
                }

            }
        });
        // First load for page 1 runs once the listeners and adapter are in place.
        data();
        add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyNoteActivity.this,AddBiJiActivity.class));
            }
        });

    }
    /**
     * Posts the current page number and user id to the note endpoint and appends the parsed rows;
     * it is shared by first load, refresh, load-more and the return from the edit screen.
     */
    public void data() {
        Map<String, String> parmer = new HashMap<>();
        parmer.put("page", "" + FirstResult);
        parmer.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.note, parmer, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).dismiss();
                MyNoteModel mode = new Gson().fromJson(result, MyNoteModel.class);
                // A page of 10 rows or fewer turns load-more off, more than 10 turns it on; e.g. a
                // 10-row page disables it, an 11-row page enables it.
                if (mode.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(mode.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run because the same callback serves the refresh and load-more
                // gestures, whichever started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String result) {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).dismiss();
                // On error the list is left as it was.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).show();
            }
        });
    }
    /**
     * Sends the comma-terminated id string built by the re_2 handler to the export endpoint along
     * with the user id.
     */
    public void down(String note_id) {
        Map<String, String> parmer = new HashMap<>();
        parmer.put("user_id", Hawk.get("userid"));
        parmer.put("id", note_id);
        OkHttpClientUtils.doPost(HttpState.wrong_export, parmer, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).dismiss();
                // Both callbacks of this dialog are empty, so it only reports success.
                UtilsView.showDeleteDialog("导出成功", "请去我的—我的下载中查看！", "确定", "取消", MyNoteActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String result) {

                    }

                    @Override
                    public void error(String result) {

                    }
                });
            }

            @Override
            public void error(String result) {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).show();
            }
        });
    }
    /**
     * Posts only the user id to the delete endpoint; the notes are not named one by one.
     */
    public void del() {
        Map<String, String> parmer = new HashMap<>();
        parmer.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.note_del, parmer, new HttpResult() {
            @Override
            public void succ(String result) {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).dismiss();
                // On success the local list is emptied without a new fetch, and FirstResult keeps
                // its value.
                list.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String result) {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(MyNoteActivity.this, dialog).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the edit screen opened by an item click (request code 1)
        // returns result code 11.
        if (requestCode == 1) {
            if (resultCode == 11) {
                list.clear();
                FirstResult = 1;
                data();
            }
        }
    }
}
