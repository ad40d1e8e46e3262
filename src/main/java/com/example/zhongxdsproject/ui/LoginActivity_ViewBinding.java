/*
 * Connects a LoginActivity to its layout. Construction finds the tv_xieyi TextView and the
 * iv_tiyan ImageView and stores them in the activity's fields, and unbind sets both back to null.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, the search covers the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.iv_tiyan = Utils.findRequiredViewAsType(source, R.id.iv_tiyan, "field 'iv_tiyan'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before the fields, so unbind works once and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xieyi = null;
    target.iv_tiyan = null;
  }
}
