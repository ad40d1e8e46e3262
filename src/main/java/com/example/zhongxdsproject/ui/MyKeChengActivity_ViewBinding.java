/*
 * Connects MyKeChengActivity's eight view fields to the views with matching ids and clears them
 * again in unbind(). The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches whatever root it is given.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyKeChengActivity_ViewBinding implements Unbinder {
    private MyKeChengActivity target;

    public MyKeChengActivity_ViewBinding(MyKeChengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyKeChengActivity_ViewBinding(MyKeChengActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view found is not
        // of the given class; the quoted field name is used in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RelativeLayout.class);
        target.re_2 = Utils.findRequiredViewAsType(source, R.id.re_2, "field 're_2'", RelativeLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyKeChengActivity target = this.target;
        // Setting target to null before clearing the fields makes a second unbind() throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any code in the activity that still uses these views fails with a
        // NullPointerException.
        target.tv_title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.re_1 = null;
        target.re_2 = null;
        target.empty_view = null;
    }
}
