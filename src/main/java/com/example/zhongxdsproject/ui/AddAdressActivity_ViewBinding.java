/*
 * Connects the nine view fields of AddAdressActivity to their layout ids and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root to
 * search. Each lookup uses findRequiredViewAsType, which fails at bind time if the id is missing
 * or the view has a different type. unbind can run only once, because it nulls both the target and
 * every field.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class AddAdressActivity_ViewBinding implements Unbinder {
  private AddAdressActivity target;

  public AddAdressActivity_ViewBinding(AddAdressActivity target) {
    // The decor view covers the whole window, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddAdressActivity_ViewBinding(AddAdressActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when this view cannot be bound.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ln_adress = Utils.findRequiredViewAsType(source, R.id.ln_adress, "field 'ln_adress'", LinearLayout.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", EditText.class);
    target.et_adressdetails = Utils.findRequiredViewAsType(source, R.id.et_adressdetails, "field 'et_adressdetails'", EditText.class);
    target.ln_moren = Utils.findRequiredViewAsType(source, R.id.ln_moren, "field 'ln_moren'", LinearLayout.class);
    target.im_moren = Utils.findRequiredViewAsType(source, R.id.im_moren, "field 'im_moren'", ImageView.class);
    target.bt_adress = Utils.findRequiredViewAsType(source, R.id.bt_adress, "field 'bt_adress'", Button.class);
  }

  @Override
  public void unbind() {
    AddAdressActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ln_adress = null;
    target.tv_adress = null;
    target.et_username = null;
    target.et_phonenum = null;
    target.et_adressdetails = null;
    target.ln_moren = null;
    target.im_moren = null;
    target.bt_adress = null;
  }
}
