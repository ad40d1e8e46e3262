/*
 * Adapts a FragmentPagerItems list for FragmentPagerAdapter. The page count and titles come
 * straight from the list. getItem builds a new fragment of the page's class and attaches the
 * page's arguments.
 */
package com.example.zhongxdsproject.view.smarttablayout.utils.v4;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter that creates each page's fragment from its FragmentPagerItem.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.fragmentManager = fm;
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FragmentPagerItem item = pages.get(position);
        // The fragment is built through the manager's FragmentFactory, so a custom factory set on
        // the manager is used, with the fragment class's own class loader.
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(item.fragmentClass.getClassLoader(), item.fragmentClass.getName());
        // The same Bundle object is set on each fragment created for this page.
        fragment.setArguments(item.args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
