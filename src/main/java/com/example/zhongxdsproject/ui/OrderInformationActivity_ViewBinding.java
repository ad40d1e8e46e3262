/*
 * Wires the views of OrderInformationActivity's layout into its fields and clears them again. The
 * constructor looks up each of the sixteen views by id inside a source view and stores it on the
 * activity, cast to the field's type. unbind() later drops the activity reference and sets every
 * one of those fields to null. Construction must come after the activity's content view is set,
 * because the lookups read the live view hierarchy, and unbind() can succeed only once per
 * instance.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class OrderInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks this binding as spent.
   */
  private OrderInformationActivity target;

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is absent from
    // source or the view is not of the requested class, so a layout missing any of these ids stops
    // construction here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.bt_addadress = Utils.findRequiredViewAsType(source, R.id.bt_addadress, "field 'bt_addadress'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etTeachernum = Utils.findRequiredViewAsType(source, R.id.et_teachernum, "field 'etTeachernum'", EditText.class);
    target.etMaikeNum = Utils.findRequiredViewAsType(source, R.id.et_maike_num, "field 'etMaikeNum'", EditText.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.lnTag = Utils.findRequiredViewAsType(source, R.id.ln_tag, "field 'lnTag'", LinearLayout.class);
    target.reBottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 'reBottom'", RelativeLayout.class);
    target.bt_qianzi = Utils.findRequiredViewAsType(source, R.id.bt_qianzi, "field 'bt_qianzi'", Button.class);
    target.tv_kechengname = Utils.findRequiredViewAsType(source, R.id.tv_kechengname, "field 'tv_kechengname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_shangkeadress = Utils.findRequiredViewAsType(source, R.id.tv_shangkeadress, "field 'tv_shangkeadress'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInformationActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rgGroup = null;
    target.bt_addadress = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.etTeachernum = null;
    target.etMaikeNum = null;
    target.rb1 = null;
    target.rb2 = null;
    target.lnTag = null;
    target.reBottom = null;
    target.bt_qianzi = null;
    target.tv_kechengname = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_shangkeadress = null;
  }
}
