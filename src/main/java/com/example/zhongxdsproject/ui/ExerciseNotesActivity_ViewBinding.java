/*
 * Fills the five view fields of ExerciseNotesActivity from a root view and nulls them on unbind;
 * it adds no listeners.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExerciseNotesActivity_ViewBinding implements Unbinder {
  private ExerciseNotesActivity target;

  /**
   * Searches the window's decor view, so setContentView must come first.
   */
  public ExerciseNotesActivity_ViewBinding(ExerciseNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseNotesActivity_ViewBinding(ExerciseNotesActivity target, View source) {
    this.target = target;

    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // RefreshLayout is an interface, so the view with this id must implement it or the typed
    // lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.treerecyclerView = Utils.findRequiredViewAsType(source, R.id.treerecyclerView, "field 'treerecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseNotesActivity target = this.target;
    // target also marks whether unbind has run: it is null after the first unbind, so a second one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right1 = null;
    target.tv_right2 = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.treerecyclerView = null;
  }
}
