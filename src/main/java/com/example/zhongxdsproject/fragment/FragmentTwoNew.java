/*
 * Builds a tabbed pager whose pages come from the server. onCreateView inflates the layout, adds
 * the tab strip into twonew_tab and finds the pager and strip, and then getType posts the stored
 * user id to course_type. On success it makes one TabFragment per returned type, hands them to a
 * FragmentPagerAdapter and binds the strip to the pager. Until that reply arrives the pager has no
 * adapter and no tabs. On error it stays that way, and only the dialog is dismissed.
 */
package com.example.zhongxdsproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.CourseTypeModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.smarttablayout.SmartTabLayout;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Course tab (MainActivity "lesson"): one TabFragment page per course type from course_type.
 */
public class FragmentTwoNew extends ForResultNestedCompatFragment {
    private View rootView;
    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    SDDialogConfirm dialog;
    List<CourseTypeModel.DataBean> typeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_twonew, container, false);
        dialog = new SDDialogConfirm(getActivity());

        ViewGroup tab = rootView.findViewById(R.id.twonew_tab);
        // The strip layout is inflated with tab as parent only for its layout params, not
        // attached, and is then added explicitly.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.smarttablayout_indicator, tab, false));
        viewPager = rootView.findViewById(R.id.twonew_viewpager);
        viewPagerTab = rootView.findViewById(R.id.viewpagertab);
        getType();
        return rootView;
    }

    public void getType() {
        Map map = new HashMap();
        // The raw Map accepts whatever Hawk.get returns for userid, unchecked.
        map.put("user_id", Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.course_type, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }

            @Override
            public void succ(String str) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                CourseTypeModel model = new Gson().fromJson(str, CourseTypeModel.class);
                typeList.clear();
                typeList.addAll(model.getData());

                // fragments is final so the anonymous adapter can read it; it is built in typeList
                // order, so page i and title i refer to the same type.
                final List<Fragment> fragments = new ArrayList<>();
                for (CourseTypeModel.DataBean bean : typeList) {
                    // The type id becomes TabFragment's "type", which it sends to course.
                    fragments.add(TabFragment.newInstance(bean.getTitle(), bean.getId()));
                }
                // The pages are nested in this fragment, so they live in its child fragment
                // manager.
                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        return fragments.get(i);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        // Titles are read from typeList, not from the fragments, so typeList must
                        // stay in step with the fragments list built from it.
                        return typeList.get(position).getTitle();
                    }
                });
                // Bound after the adapter, since the strip reads the titles from the pager.
                viewPagerTab.setViewPager(viewPager);
            }

            @Override
            public void error(String str) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
            }
        });
    }
}
