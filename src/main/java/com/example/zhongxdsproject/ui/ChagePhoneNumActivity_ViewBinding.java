/*
 * Binds ChagePhoneNumActivity's eight view fields, both code buttons and their inputs included, to
 * views looked up by id, and clears them in unbind(). The constructor fills the fields. unbind()
 * drops the activity reference first and then nulls every field.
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

public class ChagePhoneNumActivity_ViewBinding implements Unbinder {
  private ChagePhoneNumActivity target;

  public ChagePhoneNumActivity_ViewBinding(ChagePhoneNumActivity target) {
    // Looks views up under the window's decor view, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChagePhoneNumActivity_ViewBinding(ChagePhoneNumActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing or the view's
    // type differs.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", Chronometer.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_newyzm = Utils.findRequiredViewAsType(source, R.id.tv_newyzm, "field 'tv_newyzm'", Chronometer.class);
    target.et_newusername = Utils.findRequiredViewAsType(source, R.id.et_newusername, "field 'et_newusername'", EditText.class);
    target.et_newyzm = Utils.findRequiredViewAsType(source, R.id.et_newyzm, "field 'et_newyzm'", EditText.class);
  }

  @Override
  public void unbind() {
    ChagePhoneNumActivity target = this.target;
    // Throws on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvYzm = null;
    target.et_username = null;
    target.et_yzm = null;
    target.bt_login = null;
    target.tv_newyzm = null;
    target.et_newusername = null;
    target.et_newyzm = null;
  }
}
