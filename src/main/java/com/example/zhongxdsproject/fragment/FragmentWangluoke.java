/*
 * Shows a paged list from my_course with type 2. Each view creation resets to page 1 and calls
 * data, a pull-down empties the list and reloads page 1, and a pull-up raises FirstResult and
 * fetches the next page. data posts page, user id and type. On success it appends the page to the
 * list the adapter reads and ends both the refresh and load-more animations; on error it steps
 * FirstResult back and ends them too. Replies that arrive after the view is gone only close the
 * dialog.
 */
package com.example.zhongxdsproject.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.FragmentWangluokeAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.WangluokeModel;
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
 * Online courses (my_course type "2"), twin of FragmentMianShouBan: pull-to-refresh and load-more by
 * pages of 10.
 */
public class FragmentWangluoke extends ForResultNestedCompatFragment {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private Unbinder unbinder;
    FragmentWangluokeAdapter mAdapter;
    private List<WangluokeModel.DataBean> list = new ArrayList<>();
    SDDialogConfirm dialog;
    /**
     * One-based page number sent as page: 1 on a fresh load, and one higher for each load-more.
     */
    int FirstResult = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses fragment_mianshouban as its layout; only recyclerView and refreshLayout are bound
        // from it.
        View view = inflater.inflate(R.layout.fragment_mianshouban, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialog = new SDDialogConfirm(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the adapter is told before the request, so the old rows
                // vanish at once and the new page 1 is appended to an empty list rather than on
                // top of the old rows.
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; error steps it back if the call fails.
                FirstResult++;
                data();
            }
        });
        mAdapter = new FragmentWangluokeAdapter(R.layout.adapter_fragmentwangluoke, list);
        recyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView, layoutParams);
        recyclerView.setEmptyView(emptyView);
        // A view made again loads its list afresh from page 1.
        list.clear();
        FirstResult = 1;
        data();
        return view;
    }

    public void data() {
        Map<String, String> params = new HashMap<>();
        params.put("page", FirstResult + "");
        params.put("user_id", Hawk.get("userid"));
        params.put("type", "2");
        OkHttpClientUtils.doPost(HttpState.my_course, params, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // getView is null once the view is destroyed, and returning keeps a late reply
                // from touching views of a layout that is gone.
                if (getView() == null) {
                    return;
                }
                WangluokeModel model = new Gson().fromJson(data, WangluokeModel.class);
                // A page of fewer than 10 is the last one.
                refreshLayout.setEnableLoadMore(model.getData().size() >= 10);
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, so one handler
                // serves the refresh, the load-more and the first load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                // A failed load-more leaves the page where it was, so the next one asks for it again.
                if (FirstResult > 1) {
                    FirstResult--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
