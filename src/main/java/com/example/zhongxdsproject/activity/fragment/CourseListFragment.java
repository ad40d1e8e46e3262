/*
 * Supplies the shared list page for course tabs: subclasses name the endpoint, the adapter and how
 * to turn the reply into rows, and this class does the layout, the request and the refresh. The
 * course ids are stored in the arguments by the two-argument constructor and read back in
 * onCreateView, so they survive the page being recreated. Each load posts the user id and both
 * course ids, clears list, refills it from rows(), then notifies the adapter and ends the refresh
 * animation.
 */
package com.example.zhongxdsproject.activity.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of KeChengXuexiActivity that lists one course's rows, as ZuoYeFragment does: posts user_id,
 * course_id and course_school_id to url(), refresh only, an empty view while there are no rows.
 */
abstract class CourseListFragment<T> extends Fragment {
    private EmptyRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * getData refills this list in place and only notifies mAdapter, so rows show only when
     * adapter() is built on this same list.
     */
    final List<T> list = new ArrayList<>();
    String course_id;
    String course_school_id;
    SDDialogConfirm dialog;

    /**
     * Read at every request, so the endpoint is asked again on each load and refresh.
     */
    abstract String url();

    abstract BaseQuickAdapter<T, BaseViewHolder> adapter();

    /**
     * Turns the raw reply into rows; the result is added after the list has been cleared.
     */
    abstract List<T> rows(String data);

    /** The system recreates the page through this one; onCreateView takes the ids back from the arguments. */
    CourseListFragment() {
    }

    /**
     * The fields are set for direct use and also copied into the arguments, which are what
     * onCreateView reads.
     */
    CourseListFragment(String courseId, String course_school_id) {
        this.course_id = courseId;
        this.course_school_id = course_school_id;
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putString("course_school_id", course_school_id);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kecheng_xiangqing, container, false);
        // Reading the arguments here fills the ids of a page recreated through the no-argument
        // constructor before its first request.
        course_id = getArguments().getString("course_id");
        course_school_id = getArguments().getString("course_school_id");
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        dialog = new SDDialogConfirm(getActivity());
        // Load-more is off, so pull-to-refresh is the only way to reload, and each load replaces
        // the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = adapter();
        recyclerView.setAdapter(mAdapter);
        // Inflated with no parent and added beside the recycler in its parent, filling it and
        // centred; setEmptyView hands it to the recycler to show in place of an empty list.
        View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(empty_view, layoutParams);
        recyclerView.setEmptyView(empty_view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("course_id", course_id);
        map.put("course_school_id", course_school_id);
        OkHttpClientUtils.doPost(url(), map, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The list is cleared only on success, so a failed refresh keeps the old rows on
                // screen.
                list.clear();
                list.addAll(rows(data));
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The refresh animation is ended on both paths, so a failed pull does not leave
                // the header spinning.
                refreshLayout.finishRefresh();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }
        });
    }
}
