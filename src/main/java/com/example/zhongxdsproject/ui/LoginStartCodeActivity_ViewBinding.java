/*
 * Connects a LoginStartCodeActivity to its layout. Construction looks up the contenter frame, the
 * rg_group radio group and the wexin_login image, and assigns them to the activity's fields.
 * unbind nulls the same fields once.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class LoginStartCodeActivity_ViewBinding implements Unbinder {
  private LoginStartCodeActivity target;

  public LoginStartCodeActivity_ViewBinding(LoginStartCodeActivity target) {
    // With no root view given, the lookup searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginStartCodeActivity_ViewBinding(LoginStartCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is not found or the view
    // has another type.
    target.contenter = Utils.findRequiredViewAsType(source, R.id.contenter, "field 'contenter'", FrameLayout.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.weixinLogin = Utils.findRequiredViewAsType(source, R.id.wexin_login, "field 'weixinLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginStartCodeActivity target = this.target;
    // Clearing target first makes unbind one-shot; a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contenter = null;
    target.rgGroup = null;
    target.weixinLogin = null;
  }
}
