/*
 * Fills ChooseBanJiActivity's three bound view fields by id and clears them again on unbind. The
 * one-argument constructor searches under the activity's decor view, so the activity's layout must
 * already be set when it runs.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class ChageUserNameActivity_ViewBinding implements Unbinder {
  private ChageUserNameActivity target;

  public ChageUserNameActivity_ViewBinding(ChageUserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChageUserNameActivity_ViewBinding(ChageUserNameActivity target, View source) {
    this.target = target;

    // Each lookup is a required one: an id that is missing or of another view type fails here
    // rather than leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
  }

  @Override
  public void unbind() {
    ChageUserNameActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_username = null;
    target.bt_login = null;
  }
}
