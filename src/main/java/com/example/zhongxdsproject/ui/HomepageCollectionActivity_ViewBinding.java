/*
 * Fills the eight view fields of HomepageCollectionActivity by looking up their ids, and clears
 * them again on unbind, in the form ButterKnife.bind(this) uses for that activity. The
 * two-argument constructor does the lookups, and the one-argument form roots them at the activity
 * window's decor view.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomepageCollectionActivity_ViewBinding implements Unbinder {
    private HomepageCollectionActivity target;

    @UiThread
    public HomepageCollectionActivity_ViewBinding(HomepageCollectionActivity target) {
        // Searching from the decor view covers the whole content set by setContentView, so binding
        // has to happen after it, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageCollectionActivity_ViewBinding(HomepageCollectionActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view is
        // not of the stated type.
        target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
        target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.treerecyclerView = Utils.findRequiredViewAsType(source, R.id.treerecyclerView, "field 'treerecyclerView'", RecyclerView.class);
        target.ln_tag = Utils.findRequiredViewAsType(source, R.id.ln_tag, "field 'ln_tag'", LinearLayout.class);
        target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RelativeLayout.class);
        target.re_2 = Utils.findRequiredViewAsType(source, R.id.re_2, "field 're_2'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageCollectionActivity target = this.target;
        // A second unbind throws because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_right1 = null;
        target.tv_right2 = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.treerecyclerView = null;
        target.ln_tag = null;
        target.re_1 = null;
        target.re_2 = null;
    }
}
