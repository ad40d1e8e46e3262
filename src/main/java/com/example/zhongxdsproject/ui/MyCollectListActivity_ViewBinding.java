/*
 * Connects MyCollectListActivity's three view fields to views found by id, and releases them again
 * on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any given root.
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

public class MyCollectListActivity_ViewBinding implements Unbinder {
  private MyCollectListActivity target;

  @UiThread
  public MyCollectListActivity_ViewBinding(MyCollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectListActivity_ViewBinding(MyCollectListActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has a different type, so layout changes
    // surface here at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectListActivity target = this.target;
    // A second unbind() call throws instead of silently passing, since target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
