/*
 * Shows the teachers of one course id. init stores the id, and onCreateView builds the list UI and
 * calls data. data posts kechengId to course_info_teacher and refills the list that the adapter
 * reads. Because data reads kechengId when the view is created, an id set later is not sent until
 * data runs again. The dialog from UtilsView.showHttpDialog is shown in start and dismissed in
 * both succ and error. The root view is kept and reused when the view is created again.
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

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.LaoShiJieShaoAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.LaoShiJieShaoModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teacher introduction (KeChengDetailsActivity tab 3): the course's teachers from
 * course_info_teacher. init(courseId) is called before the fragment is added.
 */
public class FragmentLaoShiJieShao extends ForResultNestedCompatFragment {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    /**
     * Survives onDestroyView, so a recreated view reuses this tree instead of inflating a new one.
     */
    private View rootView;
    private Unbinder unbinder;
    LaoShiJieShaoAdapter mAdapter;
    private List<LaoShiJieShaoModel.DataBean> list = new ArrayList<>();
    SDDialogConfirm dialog;
    String kechengId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // A reused root may still sit in its old container; detaching it first avoids adding a
            // view that already has a parent, which Android rejects.
            ViewGroup vGroup = (ViewGroup) rootView.getParent();
            if (vGroup != null)
                vGroup.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_laoshijieshao, null);
        }
        // Binding runs on every creation, including for a reused root, so recyclerView is set
        // again after onDestroyView nulled it.
        unbinder = ButterKnife.bind(this, rootView);
        dialog = new SDDialogConfirm(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new LaoShiJieShaoAdapter(R.layout.adapter_laoshijieshao, list);
        recyclerView.setAdapter(mAdapter);
        // The empty-state view is inserted into the list's parent, filling it and centered, and
        // then registered with setEmptyView.
        View vEmpty = inflater.inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ((ViewGroup) (recyclerView.getParent())).addView(vEmpty, params);
        recyclerView.setEmptyView(vEmpty);
        data();
        return rootView;
    }

    public void init(String id) {
        kechengId = id;
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("id", kechengId);
        OkHttpClientUtils.doPost(HttpState.course_info_teacher, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                LaoShiJieShaoModel model = new Gson().fromJson(msg, LaoShiJieShaoModel.class);
                // Clearing before addAll replaces the rows, so a repeated call does not append to
                // earlier results.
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
        // Only the bound recyclerView is cleared; rootView stays for reuse.
        unbinder.unbind();
    }
}
