/*
 * Shows a course's introduction text. The root view is inflated once and kept, then reattached
 * whenever the fragment's view is rebuilt. Each onCreateView binds views again, makes a new
 * loading dialog and posts course_info_content with the id given to init. UtilsView.showHttpDialog
 * shows the dialog when the request starts and dismisses it on success or error. init must run
 * before the view is created, or an empty id is posted.
 */
package com.example.zhongxdsproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.KeChengJieShaoModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Course introduction (KeChengDetailsActivity tab 1) from course_info_content. init(courseId) is
 * called before the fragment is added.
 */
public class FragmentKeChengJieShao extends ForResultNestedCompatFragment {
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;

    private View rootView;
    private Unbinder unbinder;
    SDDialogConfirm dialog;
    /**
     * Empty until init runs, and data() sends whatever value it holds.
     */
    String kechengId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kept view may still sit in its old parent, and a view cannot have two parents, so it
        // is detached first.
        if (rootView != null) {
            ViewGroup vGroup = (ViewGroup) rootView.getParent();
            if (vGroup != null)
                vGroup.removeView(rootView);
        } else {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // against the container.
            rootView = inflater.inflate(R.layout.fragment_kechengjieshao, null);
        }
        // Bound on every call, because onDestroyView unbinds and clears tv_jieshao.
        unbinder = ButterKnife.bind(this, rootView);
        dialog = new SDDialogConfirm(getActivity());
        // Fetches again every time the view is created, so returning to the tab reloads the text.
        data();
        return rootView;
    }

    public void init(String id) {
        kechengId = id;
    }

    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("id", kechengId);
        OkHttpClientUtils.doPost(HttpState.course_info_content, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                // Fetches the helper for the same dialog field that start() showed and dismisses
                // it before parsing.
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                KeChengJieShaoModel model = new Gson().fromJson(msg, KeChengJieShaoModel.class);
                // Shows data.content from the reply; an empty reply data makes getContent fail.
                tv_jieshao.setText(model.getData().getContent());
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
        // Unbinding clears tv_jieshao, and the next onCreateView binds it again to the kept root
        // view.
        unbinder.unbind();
    }
}
