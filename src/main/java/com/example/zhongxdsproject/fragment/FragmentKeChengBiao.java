/*
 * Fragment that shows a vertical list of KeChengBiaoModel entries for one course id, fetched by a
 * POST to HttpState.course_info_list. The caller must set the id through init before the view is
 * created, because onCreateView runs initView and initView sends the request with the current
 * kechengId. The list field backs the adapter, so each response clears and refills it and then
 * notifies the adapter. A shared SDDialogConfirm is shown while the request runs and dismissed on
 * success or error.
 */
package com.example.zhongxdsproject.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.KeChengBiaoAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.KeChengBiaoModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentKeChengBiao extends ForResultNestedCompatFragment {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    private View rootView;
    private Unbinder unbinder;
    KeChengBiaoAdapter mAdapter;
    /**
     * This same instance is handed to the adapter and is only mutated in place, never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<KeChengBiaoModel.DataBean> list = new ArrayList<>();
    SDDialogConfirm dialog;
    int FirstResult = 1;
    /**
     * Sent as the id request parameter; it stays an empty string until init is called.
     */
    String kechengId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is cached across view recreations. Before reuse it is detached from
        // its old parent, because adding a view that still has a parent throws
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup vGroup = (ViewGroup) rootView.getParent();
            if (vGroup != null)
                vGroup.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_kechengbiao, null);
        }
        // Binding runs on every onCreateView, paired with the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    public void init(String id) {
        kechengId = id;
    }

    private void initView(View view) {
        dialog = new SDDialogConfirm(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter = new KeChengBiaoAdapter(R.layout.adapter_kechengbiao, list);
        recyclerView.setAdapter(mAdapter);
        //创建空布局并显示
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The empty view is added to the RecyclerView's parent, cast to ViewGroup, with full-size
        // centred LinearLayout params, and is then registered on the EmptyRecyclerView.
        View vEmpty = inflater.inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) (recyclerView.getParent())).addView(vEmpty, params);
        recyclerView.setEmptyView(vEmpty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The fetch starts as soon as the view is built, so kechengId must already hold the course
        // id.
        data();
    }


    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("id", kechengId);
        OkHttpClientUtils.doPost(HttpState.course_info_list, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                // Each callback calls showHttpDialog with the same dialog: start shows it, and
                // both succ and error dismiss it.
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The response is parsed with Gson; if getData() returns null, addAll throws
                // NullPointerException.
                KeChengBiaoModel model = new Gson().fromJson(msg, KeChengBiaoModel.class);
                list.clear();
                list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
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
