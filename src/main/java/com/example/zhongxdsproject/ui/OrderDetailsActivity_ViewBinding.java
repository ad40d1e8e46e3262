/*
 * Binds twelve TextViews and one Button from an OrderDetailsActivity layout into that activity's
 * fields, and clears them again. The one-argument constructor searches the whole window through
 * the decor view and hands off to the two-argument constructor. That constructor looks up each
 * view by id and checks its type. unbind() releases every field and can succeed only once per
 * binding object.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the root of the activity window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // The target is kept so that unbind() knows which activity's fields to clear.
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails with an exception
    // that names the field. The later fields are not assigned in that case.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_kechengname = Utils.findRequiredViewAsType(source, R.id.tv_kechengname, "field 'tv_kechengname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_laoshibianhao = Utils.findRequiredViewAsType(source, R.id.tv_laoshibianhao, "field 'tv_laoshibianhao'", TextView.class);
    target.tv_tuijianma = Utils.findRequiredViewAsType(source, R.id.tv_tuijianma, "field 'tv_tuijianma'", TextView.class);
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_kuaidipeisong = Utils.findRequiredViewAsType(source, R.id.tv_kuaidipeisong, "field 'tv_kuaidipeisong'", TextView.class);
    target.tv_adressdetail = Utils.findRequiredViewAsType(source, R.id.tv_adressdetail, "field 'tv_adressdetail'", TextView.class);
    target.bt_zixun = Utils.findRequiredViewAsType(source, R.id.bt_zixun, "field 'bt_zixun'", Button.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_moneytime = Utils.findRequiredViewAsType(source, R.id.tv_moneytime, "field 'tv_moneytime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a window that may
    // be gone.
    target.tv_title = null;
    target.tv_kechengname = null;
    target.tv_time = null;
    target.tv_laoshibianhao = null;
    target.tv_tuijianma = null;
    target.tv_yaoqingma = null;
    target.tv_money = null;
    target.tv_adress = null;
    target.tv_kuaidipeisong = null;
    target.tv_adressdetail = null;
    target.bt_zixun = null;
    target.tv_ordernum = null;
    target.tv_moneytime = null;
  }
}
