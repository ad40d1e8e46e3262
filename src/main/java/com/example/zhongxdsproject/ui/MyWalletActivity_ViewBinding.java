/*
 * Assigns MyWalletActivity's nine bound view fields from a layout and later sets them back to
 * null. The one-argument constructor binds from the activity's decor view once its content is set,
 * while the two-argument one binds from whatever root it is given. Each lookup fails at once if no
 * view has that id or the view is not of the expected type, and the message names the field.
 * unbind() drops the target before clearing the fields and throws if the target is already gone,
 * so it works only once.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_tixian is the withdrawal button whose click reads tv_money. A failed lookup here stops
    // binding before the remaining fields are set.
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RelativeLayout.class);
    target.re_2 = Utils.findRequiredViewAsType(source, R.id.re_2, "field 're_2'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tixian = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.re_1 = null;
    target.re_2 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_money = null;
  }
}
