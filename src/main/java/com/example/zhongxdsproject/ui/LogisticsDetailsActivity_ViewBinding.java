/*
 * Connects a LogisticsDetailsActivity to its layout. Construction finds the tv_title TextView and
 * the recyclerView EmptyRecyclerView and stores them in the activity. unbind nulls those fields
 * again.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    // With no root view passed, the search begins at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    // Because target is cleared first, unbind succeeds once and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
  }
}
