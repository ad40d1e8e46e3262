/*
 * Connects each annotated view field of WrongBookActivity to its view by id inside a source view,
 * and disconnects them again. findRequiredViewAsType fails when a view is missing or of the wrong
 * type. unbind() clears target first, so a second call throws.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WrongBookActivity_ViewBinding implements Unbinder {
  private WrongBookActivity target;

  /**
   * With no source given, the activity window's decor view is searched.
   */
  public WrongBookActivity_ViewBinding(WrongBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongBookActivity_ViewBinding(WrongBookActivity target, View source) {
    this.target = target;

    // The description string names the field for the error raised when the view cannot be found or
    // cast.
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
  public void unbind() {
    // Keeps a local reference so the fields can be nulled after target is cleared.
    WrongBookActivity target = this.target;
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
