/*
 * Shows a paged list of the user's courses with pull-to-refresh and load-more. initView wires the
 * refresh layout, adapter and empty view once and loads page 1. data posts the page number
 * FirstResult with the stored user id and appends each result to list, which the adapter displays.
 * Refresh clears the list and resets to page 1, load-more advances the page, and each successful
 * response re-decides whether load-more stays enabled. Callbacks arriving after the view is gone
 * only dismiss the dialog.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.FragmentMianshoukeAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.MianshoubanModel;
import com.example.zhongxdsproject.ui.VideoPlayActivity;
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

public class FragmentMianShouBan extends ForResultNestedCompatFragment implements View.OnClickListener {

    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Built on the same list instance, so rows change only by mutating list and calling
     * notifyDataSetChanged; replacing list would detach it from the adapter.
     */
    FragmentMianshoukeAdapter mAdapter;
    private List<MianshoubanModel.DataBean> list = new ArrayList<>();
    SDDialogConfirm dialog;
    /**
     * Page number of the current or next request, starting at 1.
     */
    int FirstResult = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused across view recreation and must be detached from its old parent
        // before it is returned again. It keeps its list, adapter, listeners and empty view, so
        // initView sets them up (and loads page 1) for the first one only.
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_mianshouban, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter acts as the one-time setup marker: it is created in initView, so later calls
        // only rebind the view fields.
        if (mAdapter == null) {
            initView(rootView);
        }
        return rootView;
    }

    private void initView(View rootView) {
        dialog = new SDDialogConfirm(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        // The list is cleared before the request is sent, so rows vanish right away and page 1
        // replaces them rather than adding to them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                mAdapter.notifyDataSetChanged();
                FirstResult = 1;
                data();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advancing the page before the request lets data read it from the field; error
                // steps it back on failure.
                FirstResult = FirstResult + 1;
                data();
            }
        });

        // Created after the listeners are registered; they use mAdapter only when they fire, by
        // which time it is set.
        mAdapter = new FragmentMianshoukeAdapter(R.layout.adapter_fragmentmianshouke, list);
        recyclerView.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView, layoutParams);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens VideoPlayActivity with no extras, whatever position was tapped.
                startActivity(new Intent(getActivity(), VideoPlayActivity.class));
            }
        });

        data();

    }

    public void data() {
        Map<String, String> params = new HashMap<>();
        // The page goes as a decimal string, e.g. "2" after one load-more; type is always "1"
        // here.
        params.put("page", FirstResult + "");
        params.put("user_id", Hawk.get("userid"));
        params.put("type", "1");
        OkHttpClientUtils.doPost(HttpState.my_course, params, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // After the view is destroyed the bound fields are null, so nothing else is
                // touched.
                if (getView() == null) {
                    return;
                }
                MianshoubanModel model = new Gson().fromJson(data, MianshoubanModel.class);
                // A page of at most 10 items turns load-more off: 10 rows disable it, while 11
                // keep it on.
                if (model.getData().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
                // Both finish calls run whichever gesture started the request, ending its
                // animation.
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
                    FirstResult = FirstResult - 1;
                }
                // The error path also ends both animations and leaves the list unchanged (empty
                // after a refresh's clear).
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

    @Override
    public void onClick(View v) {

    }
}
