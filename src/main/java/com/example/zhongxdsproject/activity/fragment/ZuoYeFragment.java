/*
 * Shows a pull-to-refresh list of one course's tasks, loaded by a POST request that carries the
 * stored user id and the course ids kept in the fragment arguments. onCreateView wires the list,
 * its empty view and the refresh listener, and onViewCreated starts the first load. Each pull
 * clears the list and loads it again. Tapping an item of type "1" or "2" opens UpLoadZuoYeActivity
 * for its task id, and a result of 111 marks that item as type "2" without a reload. The list
 * field is shared by the adapter and the request callback, which refills it in place.
 */
package com.example.zhongxdsproject.activity.fragment;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.UpLoadZuoYeActivity;
import com.example.zhongxdsproject.activity.adapter.ZuoYeBiaoAdapter;
import com.example.zhongxdsproject.bean.ZuoYeBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuoYeFragment extends Fragment {

    /**
     * ButterKnife sets both views in onCreateView and sets them to null again in onDestroyView, so
     * they are usable only while the view exists.
     */
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ZuoYeBiaoAdapter mAdapter;
    /**
     * The adapter holds this same instance, so the list is changed in place with clear and addAll
     * and never reassigned.
     */
    private List<ZuoYeBean.DataBean> list = new ArrayList<>();
    Unbinder unbinder;
    private String course_id;
    private String type;
    private String course_school_id;
    /**
     * The item tapped last, kept so onActivityResult can change the same object the adapter shows;
     * it is not saved in instance state.
     */
    private ZuoYeBean.DataBean dataBean;
    /**
     * Passed to UtilsView.showHttpDialog, whose result is shown when a request starts and
     * dismissed when it succeeds or fails.
     */
    SDDialogConfirm dialog;


    /**
     * The system recreates the fragment through this one; onCreateView takes the ids back from the
     * arguments.
     */
    public ZuoYeFragment() {
    }

    /**
     * The ids are stored as given and sent unchanged as request parameters in getData. The
     * arguments keep them for a recreated fragment.
     */
    public ZuoYeFragment(String courseId, String type, String course_school_id) {
        this.course_id = courseId;
        this.type = type;
        this.course_school_id = course_school_id;
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putString("course_school_id", course_school_id);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kecheng_xiangqing, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The ids are read back from the arguments so a fragment recreated through the empty
        // constructor gets them too; a fragment built with no arguments at all would get null from
        // getArguments() here.
        course_id = getArguments().getString("course_id");
        course_school_id = getArguments().getString("course_school_id");

        dialog = new SDDialogConfirm(getActivity());

        // Only pull-to-refresh is enabled at first; a successful load later switches load more on.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setRefreshHeader(new BezierCircleHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mAdapter = new ZuoYeBiaoAdapter(R.layout.adapter_item_jiangyi, list);
        recyclerView.setAdapter(mAdapter);

        // The empty view is added to the RecyclerView's parent at full size, centred, and handed
        // to EmptyRecyclerView through setEmptyView.
        View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(empty_view, layoutParams);
        recyclerView.setEmptyView(empty_view);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are cleared at once, so stale tasks are not shown while the request
                // runs; succ clears the list again before filling it.
                list.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly because the same list backs the adapter.
                dataBean = list.get(position);

                // Items of any other type ignore the tap; a null type would throw here.
                if (dataBean.getType().equals("1") || dataBean.getType().equals("2")) {
                    Intent intent = new Intent(getContext(), UpLoadZuoYeActivity.class);
                    intent.putExtra("task_id", dataBean.getTask_id());
                    // Request code 1 is the code onActivityResult checks.
                    startActivityForResult(intent, 1);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 111 changes anything; cancels and other codes leave the
        // list as it is.
        if (requestCode == 1) {
            if (resultCode == 111) {
                // dataBean is null when no item has been tapped in this instance, for example
                // after the fragment has been recreated.
                if (dataBean == null) {
                    return;
                }
                // The tapped item is marked "2" locally and the row is redrawn; the next load
                // replaces it with server data.
                dataBean.setType("2");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The first load runs here because its callbacks touch refreshLayout, which ButterKnife
        // has bound by this point.
        getData();
    }

    private void getData() {
        Map map = new HashMap();
        // The user id is read from Hawk under the key "userid".
        map.put("user_id", Hawk.get("userid"));
        map.put("course_school_id", course_school_id);
        map.put("course_id", course_id);

        OkHttpClientUtils.doPost(HttpState.my_course_task, map, new HttpResult() {
            @Override
            public void succ(String data) {
                // The dialog is dismissed before the view check, so it closes even when the view
                // is already gone.
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // After onDestroyView the bound fields are null, so the callback stops before
                // using them.
                if (getView() == null) {
                    return;
                }
                ZuoYeBean zuoYeBean = new Gson().fromJson(data, ZuoYeBean.class);
                list.clear();

                // getData() must not be null, or addAll throws.
                list.addAll(zuoYeBean.getData());

                // The order leaves load more enabled after each successful load.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableLoadMore(true);
                mAdapter.notifyDataSetChanged();

                // Both are finished, so the header or footer stops animating whichever one started
                // the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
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
        // This clears recyclerView and refreshLayout, which is why the request callbacks check
        // getView() first.
        unbinder.unbind();
    }
}
