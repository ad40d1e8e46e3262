/*
 * Value object for one page, holding its title, fragment class and arguments. Instances come only
 * from of, and FragmentPagerItemAdapter reads the package-private fields directly.
 */
package com.example.zhongxdsproject.view.smarttablayout.utils.v4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One page: its title, fragment class and arguments.
 */
public class FragmentPagerItem {
    final CharSequence title;
    final Class<? extends Fragment> fragmentClass;
    final Bundle args;

    private FragmentPagerItem(CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
        return new FragmentPagerItem(title, fragmentClass, args);
    }
}
