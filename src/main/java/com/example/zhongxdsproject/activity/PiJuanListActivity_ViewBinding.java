/*
 * Connects PiJuanListActivity's annotated fields and its click handler to views in the activity's
 * layout. Construction looks up each view by id and stores it in the matching activity field. It
 * also attaches debouncing click listeners to the back area and the title, which forward to
 * onViewClicked. unbind reverses this by clearing the fields and the listeners, and it may be
 * called only once.
 */
package com.example.zhongxdsproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PiJuanListActivity_ViewBinding implements Unbinder {
    private PiJuanListActivity target;

    private View rlBackView;
    private View tvTitleView;

    @UiThread
    public PiJuanListActivity_ViewBinding(PiJuanListActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PiJuanListActivity_ViewBinding(final PiJuanListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // Kept so that unbind can later remove the listener from this view.
        rlBackView = view;
        // The debouncing listener filters rapid repeat clicks before doClick hands the view to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click binding, so they are only looked up, type-checked and stored.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
        target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", NestedExpandaleListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PiJuanListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.header = null;
        target.tvTag = null;
        target.vTag = null;
        target.expandableListview = null;
        target.refreshLayout = null;

        // Detaching the listeners stops these views from keeping a reference to the activity after
        // unbind.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
    }
}
