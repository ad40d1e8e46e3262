/*
 * Binds FragmentRegist's Chronometer, three EditText fields and login TextView from the inflated
 * layout, and clears them on unbind. ButterKnife.bind in the fragment creates this binding, and
 * the fragment calls unbind from onDestroyView.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class FragmentRegist_ViewBinding implements Unbinder {
  private FragmentRegist target;

  public FragmentRegist_ViewBinding(FragmentRegist target, View source) {
    this.target = target;

    // The field tvYzm is filled from id tv_yzm. Each lookup throws if its id is missing or the
    // view has another type.
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", Chronometer.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentRegist target = this.target;
    // A second unbind throws here, so the fragment must call it exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYzm = null;
    target.et_username = null;
    target.et_yzm = null;
    target.et_password = null;
    target.bt_login = null;
  }
}
