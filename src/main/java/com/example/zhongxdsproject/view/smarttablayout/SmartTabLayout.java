/*
 * Builds one TextView tab per pager page inside a horizontal LinearLayout and keeps the tab styles
 * in step with the pager. A tap on a tab calls setCurrentItem, and the page listener calls select
 * on each page change. select restyles every tab and scrolls the chosen one into view.
 * setViewPager needs the pager's adapter already set, and calling it again detaches the old pager
 * and rebuilds the tabs.
 */
package com.example.zhongxdsproject.view.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal tab strip over a ViewPager: one tab per page title, a tap selects the page, the
 * current tab is highlighted.
 */
public class SmartTabLayout extends HorizontalScrollView {
    /**
     * Holds only tabs: select casts every child to TextView.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        // Without this, the previous pager would keep calling select on the new tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        // The count and titles are read once here, so pages added later get no tab until
        // setViewPager runs again.
        PagerAdapter adapter = pager.getAdapter();
        // 12dp of side padding in pixels, for example 24px at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(padding, 0, padding, 0);
            // Captured per tab; the listener reads viewPager when tapped, so it always targets the
            // current pager.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageListener);
        // No page-change event fires for the page already shown, so the first style is applied
        // directly.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean current = i == position;
            tab.setSelected(current);
            tab.setTextColor(current ? 0xFF7791FA : 0xFF999999);
            tab.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt gives null for a position with no tab, such as with an empty adapter, so no
        // scroll happens then.
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
    }
}
