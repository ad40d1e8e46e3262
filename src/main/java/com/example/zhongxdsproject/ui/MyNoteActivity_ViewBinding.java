/*
 * Binds each annotated view field of MyNoteActivity to its view found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, the
 * two-argument one any given root view. Each lookup names the field, so a missing or wrongly typed
 * view can be reported against that field.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // Delegates with the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public MyNoteActivity_ViewBinding(MyNoteActivity target, View source) {
    this.target = target;

    // Looks up the id under source and casts it to the field's declared type.
    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.add_note = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'add_note'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ln_tag = Utils.findRequiredViewAsType(source, R.id.ln_tag, "field 'ln_tag'", LinearLayout.class);
    target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RelativeLayout.class);
    target.re_2 = Utils.findRequiredViewAsType(source, R.id.re_2, "field 're_2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right1 = null;
    target.tv_right2 = null;
    target.tv_title = null;
    target.add_note = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ln_tag = null;
    target.re_1 = null;
    target.re_2 = null;
  }
}
