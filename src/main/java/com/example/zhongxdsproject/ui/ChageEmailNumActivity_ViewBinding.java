/*
 * Attaches the five view fields of ChageEmailNumActivity to their layout views, including the
 * Chronometer with id tv_yzm bound into tvYzm, and nulls them on unbind.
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

public class ChageEmailNumActivity_ViewBinding implements Unbinder {
  private ChageEmailNumActivity target;

  /**
   * Uses the decor view as the root, so setContentView must run before binding.
   */
  public ChageEmailNumActivity_ViewBinding(ChageEmailNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChageEmailNumActivity_ViewBinding(ChageEmailNumActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    // The view with id tv_yzm must be a Chronometer, matching how the activity drives its
    // countdown.
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", Chronometer.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    ChageEmailNumActivity target = this.target;
    // Unbinding twice throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_username = null;
    target.bt_login = null;
    target.tvYzm = null;
    target.et_yzm = null;
  }
}
