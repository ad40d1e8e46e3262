/*
 * Fills HuoDongActivity's title, back button, EmptyRecyclerView and RefreshLayout fields by id and
 * sets them to null on unbind. The one-argument constructor searches from the activity window's
 * decor view, so the layout must already be set, as onCreate does before ButterKnife.bind.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HuoDongActivity_ViewBinding implements Unbinder {
    private HuoDongActivity target;

    @UiThread
    public HuoDongActivity_ViewBinding(HuoDongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuoDongActivity_ViewBinding(HuoDongActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, e.g.
        // re_back must be a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuoDongActivity target = this.target;
        // Setting target to null first makes a repeated unbind throw instead of clearing the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.re_back = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
