/*
 * Binds the title text, the EmptyRecyclerView and the refresh layout of a KeChengListActivity from
 * a root view into its fields, and sets them to null on unbind. Each lookup is required and
 * checked by type, so a missing id fails when the binding is built.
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

public class KeChengListActivity_ViewBinding implements Unbinder {
  private KeChengListActivity target;

  @UiThread
  public KeChengListActivity_ViewBinding(KeChengListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengListActivity_ViewBinding(KeChengListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengListActivity target = this.target;
    // Unbind works only once, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
