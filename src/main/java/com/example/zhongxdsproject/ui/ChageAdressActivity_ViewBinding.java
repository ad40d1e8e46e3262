/*
 * Connects the nine view fields of ChageAdressActivity to their layout views by id and type, and
 * releases them on unbind. Each lookup names its field, so a missing or wrongly typed view reports
 * which field failed.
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

public class ChageAdressActivity_ViewBinding implements Unbinder {
  private ChageAdressActivity target;

  /**
   * Roots the lookup at the window's decor view, which needs the content view to be set first.
   */
  public ChageAdressActivity_ViewBinding(ChageAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChageAdressActivity_ViewBinding(ChageAdressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view, so all nine views must exist in
    // the layout.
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
    ChageAdressActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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
