/*
 * Search screen that posts a keyword and a page number to the search endpoint and shows the
 * matches in a pull-to-refresh list. toSearch hides the keyboard, rejects an empty box, then
 * stores the keyword, resets to page 1, clears the list and calls data. Refresh and load-more also
 * call data and resend the stored keyword. data shows a progress dialog while the request runs,
 * appends the parsed rows to the list that the adapter shares, and turns load-more on or off from
 * the size of the page. On error a toast is shown and the list is emptied.
 */
package com.example.zhongxdsproject.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.SearchListAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.SearchModel;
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

public class SearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_keyword)
    EditText search_keyword;
    /**
     * The adapter holds this same list, and data only appends to it, so every new search or
     * refresh must clear it first.
     */
    private List<SearchModel.DataBean> list=new ArrayList<>();
    SearchListAdapter mAdapter;
    SDDialogConfirm dialog;
    /**
     * Page sent as "page": a new search or a refresh sets it to 1 and load-more adds 1, while a
     * failed request leaves it as it is.
     */
    int FirstResult=1;
    /**
     * The keyword of the last search. Refresh and load-more send it again.
     */
    String keyword="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
        // These three Hawk keys are overwritten with fixed values each time the screen is created.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);
    }
    public void init(){

        dialog=new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request lets page 1 replace the rows instead of being added
                // after them.
                list.clear();
                FirstResult=1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is appended below the rows already shown.
                FirstResult=FirstResult+1;
                data();
            }
        });
        mAdapter=new SearchListAdapter(R.layout.adapter_search,list);
        recyclerView.setAdapter(mAdapter);
        // The empty view is added to the RecyclerView's parent, so that parent must be a
        // ViewGroup.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        // The params fill the parent and centre the empty view inside it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(view, layoutParams);
        recyclerView.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
    //提交搜索
    public void toSearch(View view){
        //点击搜索隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // An empty box sends nothing and leaves the previous keyword, page and rows untouched.
        if (TextUtils.isEmpty(search_keyword.getText().toString())){
            Toast.makeText(this,"请输入关键字",Toast.LENGTH_LONG).show();
        }else {
            FirstResult=1;
            keyword=search_keyword.getText().toString();
            // Rows from the old keyword are dropped before page 1 of the new one arrives.
            list.clear();
            data();
        }
    }
    public void data(){
        Map<String,String> map=new HashMap<>();
        map.put("page",""+FirstResult);
        // The keyword is the one taken when the search button was tapped, not the box's text now.
        map.put("title",keyword);
        OkHttpClientUtils.doPost(HttpState.search, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(SearchActivity.this, dialog).dismiss();
                Gson gson=new Gson();
                SearchModel mSearchModel=gson.fromJson(json,SearchModel.class);
                // Load-more stays on only when the reply holds more than 10 rows, so 10 rows turn
                // it off and 11 keep it on.
                if (mSearchModel.getData().size()<=10){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(mSearchModel.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls are made because this one callback ends whichever of refresh
                // or load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The keyword box is cleared after each successful load; a later refresh or
                // load-more still sends the searched keyword.
                search_keyword.setText("");
            }

            @Override
            public void error(String err) {
                Toast.makeText(SearchActivity.this,"没有搜索到",Toast.LENGTH_LONG).show();
                UtilsView.showHttpDialog(SearchActivity.this, dialog).dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any failure, even on a later page, empties the whole list, so the pages loaded
                // earlier disappear as well.
                list.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void start() {
                // The dialog shown here is dismissed again in both succ and error.
                UtilsView.showHttpDialog(SearchActivity.this, dialog).show();
            }
        });
    }
}
