package com.example.zhongxdsproject.view.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a FragmentPagerItemAdapter, in order.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    public FragmentPagerItems(Context context) {
    }
}
