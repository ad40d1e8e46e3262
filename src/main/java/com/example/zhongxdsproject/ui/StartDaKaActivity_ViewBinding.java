/*
 * Wires the punch screen's title TextView, EmptyRecyclerView and RefreshLayout into a
 * StartDaKaActivity, and clears them again on unbind. Each view is found by id under the source
 * view and must exist with the expected type. unbind may run only once, because it nulls its own
 * target before clearing the fields.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StartDaKaActivity_ViewBinding implements Unbinder {
    private StartDaKaActivity target;

    public StartDaKaActivity_ViewBinding(StartDaKaActivity target) {
        // With no source view, the search covers the whole window through its decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public StartDaKaActivity_ViewBinding(StartDaKaActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        // The view with this id must be a RefreshLayout, or binding fails at this point.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        StartDaKaActivity target = this.target;
        // A repeated unbind fails here and does not clear the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
