/*
 * Connects an AnswerRecordActivity to its layout: the constructors look up the title text, the
 * list and the refresh layout by ID and store them in the activity's fields, and unbind clears
 * those fields again.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AnswerRecordActivity_ViewBinding implements Unbinder {
  private AnswerRecordActivity target;

  /**
   * With no root given, it searches the activity window's decor view, so the content view must
   * already be set.
   */
  public AnswerRecordActivity_ViewBinding(AnswerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerRecordActivity_ViewBinding(AnswerRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted
    // description names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnswerRecordActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
