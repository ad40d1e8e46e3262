/*
 * Shows a paged, pull-to-refresh list of courses of one type, which it fetches by form POST, and
 * opens a detail screen when a row is tapped. newInstance stores the title and type in the
 * arguments. onCreateView binds the views and reads those arguments back. onViewCreated wires the
 * refresh layout, adapter and empty view, then loads page 1. loadDataFromNet posts page, type and
 * the stored user id, and its callbacks append results to the shared list and turn load-more on or
 * off. The page field is shared by refresh, load-more and the callbacks.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.CurriculumAdapterNew;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.CurriculumModel;
import com.example.zhongxdsproject.ui.KeChengDetailsActivity;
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

public class TabFragment extends Fragment {
    Unbinder unbinder;
    private String title;
    private static final String TITLE_KEY = "title";
    private static final String TITLE_TYPE = "type";
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    SDDialogConfirm dialog;
    /**
     * Page number sent with each request, starting at 1; load-more raises it before the request,
     * and error lowers it again.
     */
    private int page;
    private String type;
    /**
     * This list is handed to the adapter at construction and is changed in place, so each change
     * is followed by notifyDataSetChanged.
     */
    private List<CurriculumModel.DataBean.FaceBean> list = new ArrayList<>();
    CurriculumAdapterNew mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments exist only if the fragment was built with newInstance or given arguments
        // another way; otherwise getArguments() is null and this line throws.
        title = getArguments().getString(TITLE_KEY);
        type = getArguments().getString(TITLE_TYPE);
        // One dialog is reused by start and by both outcome callbacks of every request.
        dialog = new SDDialogConfirm(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        page = 1;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getContext()));//贝塞尔曲线头
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing here empties the screen at once, before the reply arrives; succ clears
                // the list again because page is 1.
                list.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                loadDataFromNet();
                refreshlayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so it asks for the next page; error
                // steps it back, so a retry asks for the same page.
                page++;
                loadDataFromNet();
            }
        });
        mAdapter = new CurriculumAdapterNew(R.layout.adapter_curriculum_new, list);
        recyclerView.setAdapter(mAdapter);
        // The view is inflated without a parent and added to the RecyclerView's parent so it sits
        // beside the list. setEmptyView hands it to EmptyRecyclerView, and succ calls checkIfEmpty
        // after each load.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(emptyView, params);
        recyclerView.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes list directly; the course id is turned into a string extra.
                startActivity(new Intent(getActivity(), KeChengDetailsActivity.class).
                        putExtra("id", list.get(position).getCourse_id() + "").putExtra("type", list.get(position).getType()));
            }
        });
        // Initial load of page 1, which was set at the top of this method.
        loadDataFromNet();
    }

    private void loadDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("type", type);
        // The user id is read from Hawk storage under "userid" and sent with every page request.
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.course, map, new HttpResult() {
            @Override
            public void succ(String json) {
                // The dialog is dismissed before the view check, so it closes even when the view
                // is already gone.
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // After onDestroyView, unbind has set the view fields to null, so the callback
                // stops here rather than touching them.
                if (getView() == null) {
                    return;
                }
                CurriculumModel model = new Gson().fromJson(json, CurriculumModel.class);
                // Page 1 replaces the list contents, while later pages are appended to it.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(model.getData().getFace());
                mAdapter.notifyDataSetChanged();
                recyclerView.checkIfEmpty();
                // A page with 10 or fewer items turns load-more off, so a reply with 10 items ends
                // paging and one with 11 keeps it on.
                if (model.getData().getFace().size() <= 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Both finish calls are made because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The layout's own empty_view is shown or hidden here, separately from the empty
                // view given to EmptyRecyclerView.
                if (list.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                // A failed load-more undoes the increment, so page 3 goes back to 2; a failed page
                // 1 stays at 1.
                if (page > 1) {
                    page--;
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

    /**
     * Title and type are kept in the fragment arguments, which the framework restores when it
     * recreates the fragment; onCreateView reads them back.
     */
    public static TabFragment newInstance(String title, String type) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(TITLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields become null here; request callbacks that arrive later exit on
        // their getView() check.
        unbinder.unbind();
    }
}
