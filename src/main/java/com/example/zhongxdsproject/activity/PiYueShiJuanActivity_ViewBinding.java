/*
 * Assigns PiYueShiJuanActivity's @BindView fields from the layout by id, and clears them again on
 * unbind. There are no click bindings, so the binder keeps only the target reference and needs no
 * per-view state.
 */
package com.example.zhongxdsproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PiYueShiJuanActivity_ViewBinding implements Unbinder {
    private PiYueShiJuanActivity target;

    @UiThread
    public PiYueShiJuanActivity_ViewBinding(PiYueShiJuanActivity target) {
        // Searches the whole window content by starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PiYueShiJuanActivity_ViewBinding(PiYueShiJuanActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        // vTag is stored as a plain View, so it is found but not cast to a narrower type.
        target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
        // The field is typed as the RefreshLayout interface, so the view with this id must
        // implement it or the type check throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PiYueShiJuanActivity target = this.target;
        // Throws on a second call. Otherwise the target is dropped first, then each field is
        // nulled so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;
        target.reBack = null;
        target.tvRight1 = null;
        target.tvRight2 = null;
        target.header = null;
        target.tvTag = null;
        target.vTag = null;
        target.refreshLayout = null;
    }
}
