/*
 * Connects the punch history screen's six TextView fields, its EmptyRecyclerView and its
 * RefreshLayout to the views with matching ids under a root view, and nulls them on unbind. A
 * missing id or a mismatched view type makes the lookup throw, naming the field.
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

public class MyPunchTheClockListActivity_ViewBinding implements Unbinder {
  private MyPunchTheClockListActivity target;

  @UiThread
  public MyPunchTheClockListActivity_ViewBinding(MyPunchTheClockListActivity target) {
    // Defaults the root to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPunchTheClockListActivity_ViewBinding(MyPunchTheClockListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.tv_zuoweihao = Utils.findRequiredViewAsType(source, R.id.tv_zuoweihao, "field 'tv_zuoweihao'", TextView.class);
    target.tv_dakacishu = Utils.findRequiredViewAsType(source, R.id.tv_dakacishu, "field 'tv_dakacishu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPunchTheClockListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the activity keeps no view references after unbind.
    target.tv_title = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_banji = null;
    target.tv_zuoweihao = null;
    target.tv_dakacishu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
