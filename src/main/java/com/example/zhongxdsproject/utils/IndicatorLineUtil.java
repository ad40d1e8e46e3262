/*
 * Sets the same pair of dip margins on every tab view of a TabLayout.
 */
package com.example.zhongxdsproject.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public class IndicatorLineUtil {

    /**
     * Sets the left and right margins (dip) of every tab view in the tab strip.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The TabLayout's first child is taken as the strip that holds the tab views; the cast
        // fails if it is not a LinearLayout.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // Dip is converted to pixels by screen density and truncated; for example, 10 dip at
        // density 2.75 gives 27 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
    }
}
