/*
 * Assigns MoKaoBaoGaoActivity's title, list and refresh-layout fields from views found by id, and
 * each lookup fails at bind time if the view is missing or has the wrong type. unbind() clears the
 * target and all three fields so the activity's views are released.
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

public class MoKaoBaoGaoActivity_ViewBinding implements Unbinder {
  private MoKaoBaoGaoActivity target;

  @UiThread
  public MoKaoBaoGaoActivity_ViewBinding(MoKaoBaoGaoActivity target) {
    // Views are searched under the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoKaoBaoGaoActivity_ViewBinding(MoKaoBaoGaoActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoKaoBaoGaoActivity target = this.target;
    // Unbinding is allowed once; target is null after the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
