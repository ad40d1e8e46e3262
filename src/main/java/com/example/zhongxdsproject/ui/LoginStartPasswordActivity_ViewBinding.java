/*
 * Connects a LoginStartPasswordActivity to its layout. Construction fetches the contenter frame,
 * the rg_group radio group and the weixin_login image, and stores them in the activity. unbind
 * releases them once.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class LoginStartPasswordActivity_ViewBinding implements Unbinder {
  private LoginStartPasswordActivity target;

  public LoginStartPasswordActivity_ViewBinding(LoginStartPasswordActivity target) {
    // Without an explicit root view, the lookup starts at the window's decor view and so covers
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public LoginStartPasswordActivity_ViewBinding(LoginStartPasswordActivity target, View source) {
    this.target = target;

    target.contenter = Utils.findRequiredViewAsType(source, R.id.contenter, "field 'contenter'", FrameLayout.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the requested type.
    target.weixinLogin = Utils.findRequiredViewAsType(source, R.id.weixin_login, "field 'weixinLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginStartPasswordActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contenter = null;
    target.rgGroup = null;
    target.weixinLogin = null;
  }
}
