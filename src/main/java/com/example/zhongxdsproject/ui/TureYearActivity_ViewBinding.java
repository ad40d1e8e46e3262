/*
 * Links the title, refresh layout and list fields of TureYearActivity to views found by id under a
 * source view, and unbind sets them back to null. ButterKnife.bind(this) in onCreate creates this
 * binder. A second unbind throws IllegalStateException because target has already been cleared.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TureYearActivity_ViewBinding implements Unbinder {
    private TureYearActivity target;

    public TureYearActivity_ViewBinding(TureYearActivity target) {
        // With only the activity given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TureYearActivity_ViewBinding(TureYearActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The refresh view is fetched as the RefreshLayout type, so the view with that id must
        // implement it or the lookup throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        TureYearActivity target = this.target;
        // target is cleared on the first call, so a repeat call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
