/*
 * Connects FragmentLoginPassword's five view fields to views in an inflated layout and clears them
 * again on unbind. The constructor looks each one up by id with ButterKnife's
 * findRequiredViewAsType, which fails if a view is absent or of the wrong type.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class FragmentLoginPassword_ViewBinding implements Unbinder {
  private FragmentLoginPassword target;

  public FragmentLoginPassword_ViewBinding(FragmentLoginPassword target, View source) {
    this.target = target;

    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_yzmlogin = Utils.findRequiredViewAsType(source, R.id.tv_yzmlogin, "field 'tv_yzmlogin'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentLoginPassword target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.et_username = null;
    target.et_password = null;
    target.tv_yzmlogin = null;
    target.tv_password = null;
    target.bt_login = null;
  }
}
