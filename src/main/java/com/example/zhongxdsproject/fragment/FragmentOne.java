/*
 * Shows the home screen: a row of icon buttons above a tab strip and pager, with one tab per
 * category the user follows. onCreateView binds the views and calls initView, which resets state
 * and calls getCat; getCat posts the user id, builds one FragmentOneChildren page per returned
 * category and hands them to the pager. showLeiXing opens a dialog of categories and their
 * children, posts the chosen child ids, and on success runs initView again so the tabs are rebuilt
 * from the server. If getCat fails, the same category dialog is opened instead.
 */
package com.example.zhongxdsproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.FragmentOneKemuAdapter;
import com.example.zhongxdsproject.adapter.FragmentOneLeiXingAdapter;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.LeiXingModel;
import com.example.zhongxdsproject.model.TabDTO;
import com.example.zhongxdsproject.ui.HuoDongActivity;
import com.example.zhongxdsproject.ui.ScanActivity;
import com.example.zhongxdsproject.ui.SearchActivity;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.example.zhongxdsproject.view.smarttablayout.SmartTabLayout;
import com.example.zhongxdsproject.view.smarttablayout.utils.v4.FragmentPagerItem;
import com.example.zhongxdsproject.view.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.example.zhongxdsproject.view.smarttablayout.utils.v4.FragmentPagerItems;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOne extends ForResultNestedCompatFragment implements View.OnClickListener {
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.im_scan)
    ImageView im_scan;
    @BindView(R.id.im_leixing)
    ImageView im_leixing;
    @BindView(R.id.im_search)
    ImageView im_search;
    @BindView(R.id.im_huodong)
    ImageView im_huodong;
    /**
     * One loading dialog shared by getCat and showLeiXing for their request start and end; created
     * anew on every initView.
     */
    SDDialogConfirm dialog;

    private ViewGroup tab = null;
    private ViewPager viewPager = null;
    private SmartTabLayout viewPagerTab = null;
    private FragmentPagerItems pages = null;
    private FragmentPagerItemAdapter fragmentPagerItemAdapter = null;

    /**
     * Categories from the last getCat reply, in server order; the index of each matches its pager
     * page and tab title.
     */
    List<TabDTO.DataBean.UserCatBean> classificationList = new ArrayList();

    /**
     * Backing lists for the two grids in the category dialog; the adapters hold these same list
     * objects, so the code clears and refills them in place and then notifies the adapters.
     */
    List<LeiXingModel.DataBean> catBeanList = new ArrayList();
    List<LeiXingModel.DataBean.ChildBean> childBeanList = new ArrayList();
    private int current_fragment = 0;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_one, null);
        // Binding must come before initView, which sets listeners on the bound image views.
        unbinder = ButterKnife.bind(this,rootView);

        initView();

        return rootView;
    }


    /**
     * Also the reload path: besides onCreateView, it runs after a category save succeeds, so each
     * step here must be repeatable on a live view.
     */
    public void initView(){
        classificationList.clear();
        dialog = new SDDialogConfirm(getActivity());
        im_leixing.setOnClickListener(this);
        im_search.setOnClickListener(this);
        im_huodong.setOnClickListener(this);
        im_scan.setOnClickListener(this);

        tab =  rootView.findViewById(R.id.tab);
        // initView runs again after a save: the old strip goes, or it would lie under the new one.
        tab.removeAllViews();
        // Inflated with attachToRoot false and then added by hand, so exactly one indicator layout
        // ends up in the container.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.smarttablayout_indicator, tab, false));

        viewPager =  rootView.findViewById(R.id.viewpager);
        viewPagerTab =  rootView.findViewById(R.id.viewpagertab);
        // A new list each time so a reload does not append the new categories to the old pages.
        pages = new FragmentPagerItems(getActivity());
        getCat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are gone; the network callbacks below check getView() for
        // null before touching any view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_huodong:
                startActivity(new Intent(getActivity(), HuoDongActivity.class));
                break;
            case R.id.im_leixing:
                showLeiXing();
                break;
            case R.id.im_scan:
                // Camera permission is asked at runtime; the scan screen opens only when granted,
                // otherwise a short toast is shown and nothing else happens.
                AndPermission.with(getActivity()).runtime().permission("android.permission.CAMERA").onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivity(new Intent(getActivity(), ScanActivity.class));
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Toast.makeText(getActivity(), "没有权限无法使用", Toast.LENGTH_SHORT).show();
                    }
                }).start();
                break;
            case R.id.im_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Posts the user id to the category endpoint, then builds and shows a dialog with two 2-column
     * grids: categories on the left and the children of one category on the right.
     */
    public void showLeiXing(){
        Map map = new HashMap();
        map.put("user_id", Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.cat, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }

            @Override
            public void succ(String str) {
                // Cleared before anything else so a dialog opened a second time does not show
                // entries from the first.
                catBeanList.clear();
                childBeanList.clear();
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                // The fragment's view may be gone by the time the reply arrives; the loading
                // dialog is dismissed first so it never stays on screen.
                if (getView() == null) {
                    return;
                }
                LeiXingModel rootBe = new Gson().fromJson(str, LeiXingModel.class);

                SDDialogConfirm sdDialogBar = new SDDialogConfirm(getActivity());
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_leixing, null);
                EmptyRecyclerView leixing_recyclerView = inflate.findViewById(R.id.leixing_recyclerView);
                EmptyRecyclerView kemu_recyclerView = inflate.findViewById(R.id.kemu_recyclerView);

                leixing_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
                kemu_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

                catBeanList.addAll(rootBe.getData());

                // Show the children of the last chosen category (first one if none is chosen)
                int position = 0;
                // Keeps the index of the last chosen entry: with choose flags false, true, true
                // the loop ends with position 2; with none chosen it stays 0.
                for (int i=0; i<catBeanList.size(); i++){
                    if (catBeanList.get(i).isChoose()){
                        position = i;
                    }
                }
                // The right grid starts with the children of that category, so their own choose
                // flags from the server show as selected.
                childBeanList.addAll(rootBe.getData().get(position).getChild());

                FragmentOneLeiXingAdapter fragmentOneLeiXingAdapter = new FragmentOneLeiXingAdapter(R.layout.adapter_text, catBeanList);
                leixing_recyclerView.setAdapter(fragmentOneLeiXingAdapter);
                FragmentOneKemuAdapter fragmentOneKemuAdapter = new FragmentOneKemuAdapter(R.layout.adapter_text, childBeanList);
                kemu_recyclerView.setAdapter(fragmentOneKemuAdapter);
                fragmentOneKemuAdapter.notifyDataSetChanged();

                fragmentOneLeiXingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a category swaps in its children with every choice cleared, then
                        // makes the tapped category the only chosen one, so at most one category
                        // is marked at a time.
                        childBeanList.clear();
                        childBeanList.addAll(catBeanList.get(position).getChild());
                        for (LeiXingModel.DataBean.ChildBean childBean : childBeanList){
                            childBean.setChoose(false);
                        }
                        catBeanList.get(position).setChoose(true);
                        for (int i=0; i<catBeanList.size(); i++){
                            if (i !=position){
                                catBeanList.get(i).setChoose(false);
                            }
                        }
                        fragmentOneLeiXingAdapter.notifyDataSetChanged();
                        fragmentOneKemuAdapter.notifyDataSetChanged();
                    }
                });
                fragmentOneKemuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a child flips its flag; several children may be chosen at once,
                        // but only within the category currently shown.
                        if (childBeanList.get(position).isChoose()){
                            childBeanList.get(position).setChoose(false);
                        }else {
                            childBeanList.get(position).setChoose(true);
                        }
                        fragmentOneKemuAdapter.notifyDataSetChanged();
                    }
                });

                inflate.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joins the chosen child ids, each followed by a comma: ids 3 and 7 chosen
                        // give "3,7,", none chosen gives an empty string, which is still sent.
                        String cat = "";
                        for (LeiXingModel.DataBean.ChildBean childBean : childBeanList){
                            if (childBean.isChoose()){
                                cat = cat + childBean.getId() +",";
                            }
                        }

                        Map map1 = new HashMap();
                        map1.put("user_id", Hawk.get("userid"));
                        map1.put("cat", cat);
                        OkHttpClientUtils.doPost(HttpState.category, map1, new HttpResult() {
                            @Override
                            public void start() {
                                UtilsView.showHttpDialog(getActivity(), sdDialogBar).show();
                            }

                            @Override
                            public void succ(String str) {
                                UtilsView.showHttpDialog(getActivity(), sdDialogBar).dismiss();
                                if (getView() == null) {
                                    return;
                                }
                                // Rebuilds the tabs from scratch, which calls getCat again so the
                                // new categories come from the server.
                                initView();
                            }

                            @Override
                            public void error(String str) {
                                UtilsView.showHttpDialog(getActivity(), sdDialogBar).dismiss();
                            }
                        });

                        // Runs as soon as the request is sent, not when it returns.
                        sdDialogBar.dismiss();
                    }
                });

                sdDialogBar.setContentView(inflate);

                // Touching outside does not close the dialog; the ok button closes it.
                sdDialogBar.setCanceledOnTouchOutside(false);
                sdDialogBar.show();
            }
            @Override
            public void error(String str) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
            }
        });

    }

    /**
     * Loads the categories the user follows and turns each into a pager page, then binds the tab
     * strip to the pager.
     */
    public void getCat(){
        Map map = new HashMap();
        map.put("user_id", Hawk.get("userid"));

        OkHttpClientUtils.doPost(HttpState.user_cat, map, new HttpResult() {
            @Override
            public void start() {
                UtilsView.showHttpDialog(getActivity(), dialog).show();
            }

            @Override
            public void succ(String str) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                TabDTO tabDTO = new Gson().fromJson(str, TabDTO.class);
                // Appended to the list initView cleared, so after a reload it holds only this
                // reply's categories.
                classificationList.addAll(tabDTO.getData().getUser_cat());

                List<Fragment> fragments = new ArrayList<>();

                // Each category gives one pages entry and one FragmentOneChildren, both keyed by
                // the category id as a string; for three categories the pager gets three pages in
                // server order.
                for (int i=0; i<classificationList.size(); i++){
                    Bundle args = new Bundle();
                    args.putString("type", classificationList.get(i).getId()+"");
                    pages.add(FragmentPagerItem.of(classificationList.get(i).getTitle()+"", FragmentOneChildren.class, args));
                    fragments.add(new FragmentOneChildren(classificationList.get(i).getId()+""));
                }

                // current_fragment is only ever 0 here, so this stores the first tab's id, if there
                // is a tab, under "one_child_id".
                if (!classificationList.isEmpty()) {
                    Hawk.put("one_child_id",classificationList.get(current_fragment).getId()+"");
                }

                fragmentPagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(),pages);
                // The categories this adapter's pages were built with: a reload clears classificationList
                // while this adapter stays on the pager until the new categories are in.
                final List<TabDTO.DataBean.UserCatBean> built = new ArrayList<>(classificationList);

                // Serves the prebuilt fragments by position; the count equals the number of
                // categories in this reply.
                FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                        return classificationList.get(position).getTitle();
                    }

                    // Pages are kept under their category's id, so a reload with other categories
                    // builds their pages instead of reusing the old ones at the same position.
                    @Override
                    public long getItemId(int position) {
                        // Ids are parsed as numbers; an id that is not a plain integer throws
                        // NumberFormatException here.
                        return Long.parseLong(built.get(position).getId());
                    }
                };
                viewPager.setAdapter(fragmentPagerAdapter);
                // Set after the adapter so the tab strip reads the final page count and titles.
                viewPagerTab.setViewPager(viewPager);
            }
            @Override
            public void error(String str) {
                UtilsView.showHttpDialog(getActivity(), dialog).dismiss();
                if (getView() == null) {
                    return;
                }
                // When the categories cannot be loaded, the category dialog opens so the user can
                // choose and save categories, which then reloads the tabs.
                showLeiXing();
            }
        });

    }


}
