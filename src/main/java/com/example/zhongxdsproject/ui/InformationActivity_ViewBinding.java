/*
 * Connects InformationActivity's annotated fields to the views of its layout and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor assigns each field through Utils.findRequiredViewAsType, which throws if the id is
 * missing or the view has another type. unbind() sets the same thirteen fields to null and drops
 * the target.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.fanwe.library.view.CircleImageView;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here marks the bindings as already released.
   */
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Searches the whole window, so the content view must be set before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.re_chageusername = Utils.findRequiredViewAsType(source, R.id.re_chageusername, "field 're_chageusername'", RelativeLayout.class);
    target.re_chagepassword = Utils.findRequiredViewAsType(source, R.id.re_chagepassword, "field 're_chagepassword'", RelativeLayout.class);
    target.re_chagephone = Utils.findRequiredViewAsType(source, R.id.re_chagephone, "field 're_chagephone'", RelativeLayout.class);
    target.re_chageemail = Utils.findRequiredViewAsType(source, R.id.re_chageemail, "field 're_chageemail'", RelativeLayout.class);
    target.re_adress = Utils.findRequiredViewAsType(source, R.id.re_adress, "field 're_adress'", RelativeLayout.class);
    target.user_protocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'user_protocol'", RelativeLayout.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tv_phonenum'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind() call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above rejects every later
    // call.
    this.target = null;

    target.tv_title = null;
    target.re_chageusername = null;
    target.re_chagepassword = null;
    target.re_chagephone = null;
    target.re_chageemail = null;
    target.re_adress = null;
    target.user_protocol = null;
    target.bt_login = null;
    target.im_head = null;
    target.tv_name = null;
    target.tv_phonenum = null;
    target.tv_wechat = null;
    target.tv_email = null;
  }
}
