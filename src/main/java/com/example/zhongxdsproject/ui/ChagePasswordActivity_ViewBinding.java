/*
 * Binds ChagePasswordActivity's seven view fields to the views with matching ids, and clears them
 * again. The constructor looks up each id under the given root and assigns the view to the
 * activity's field; unbind() nulls all of them and works once per binding.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class ChagePasswordActivity_ViewBinding implements Unbinder {
  private ChagePasswordActivity target;

  public ChagePasswordActivity_ViewBinding(ChagePasswordActivity target) {
    // Uses the window's decor view as the root, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChagePasswordActivity_ViewBinding(ChagePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the description string, when the id is missing or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", Chronometer.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_okpassword = Utils.findRequiredViewAsType(source, R.id.et_okpassword, "field 'et_okpassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ChagePasswordActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.bt_login = null;
    target.tvYzm = null;
    target.et_username = null;
    target.et_yzm = null;
    target.et_password = null;
    target.et_okpassword = null;
  }
}
