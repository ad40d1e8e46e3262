/*
 * Connects MyDownLoadActivity's fifteen view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, which covers the
 * whole layout set in onCreate; the two-argument one searches any given root. Each lookup names
 * its field in the text passed along, so a failure points at the field that could not be bound.
 */
package com.example.zhongxdsproject.ui;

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

/**
 * The same binder instance both fills and clears the fields, so it keeps the activity until
 * unbind() runs.
 */
public class MyDownLoadActivity_ViewBinding implements Unbinder {
  private MyDownLoadActivity target;

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target, View source) {
    this.target = target;

    // Butter Knife throws if an id is missing from the layout or its view has a different type, so
    // a layout change that drops or retypes one of these views fails here at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The right title button and the four tab indicators are bound as TextView, which their ids
    // must match in the layout.
    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    // The four tab rows and the two bottom buttons are bound as RelativeLayout, and the bottom bar
    // ln_tag as LinearLayout.
    target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RelativeLayout.class);
    target.re_2 = Utils.findRequiredViewAsType(source, R.id.re_2, "field 're_2'", RelativeLayout.class);
    target.re_3 = Utils.findRequiredViewAsType(source, R.id.re_3, "field 're_3'", RelativeLayout.class);
    target.re_4 = Utils.findRequiredViewAsType(source, R.id.re_4, "field 're_4'", RelativeLayout.class);
    target.ln_tag = Utils.findRequiredViewAsType(source, R.id.ln_tag, "field 'ln_tag'", LinearLayout.class);
    target.re_xuanzhong = Utils.findRequiredViewAsType(source, R.id.re_xuanzhong, "field 're_xuanzhong'", RelativeLayout.class);
    target.re_delete = Utils.findRequiredViewAsType(source, R.id.re_delete, "field 're_delete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // A second unbind() call throws instead of passing silently, since the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity no longer references these views
    // after unbinding.
    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_right1 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.re_1 = null;
    target.re_2 = null;
    target.re_3 = null;
    target.re_4 = null;
    target.ln_tag = null;
    target.re_xuanzhong = null;
    target.re_delete = null;
  }
}
