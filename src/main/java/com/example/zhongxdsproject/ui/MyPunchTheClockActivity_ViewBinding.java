/*
 * Connects the punch-in screen's eleven view fields, from the title and head image to the punch
 * button, to the views with matching ids under a root view. It nulls them again on unbind. Each
 * lookup fails with an exception naming the field if its id is missing or its view has another
 * type, so the layout must contain all eleven.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.fanwe.library.view.CircleImageView;

public class MyPunchTheClockActivity_ViewBinding implements Unbinder {
  private MyPunchTheClockActivity target;

  @UiThread
  public MyPunchTheClockActivity_ViewBinding(MyPunchTheClockActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which holds the layout
    // only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPunchTheClockActivity_ViewBinding(MyPunchTheClockActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    target.tv_kechengname = Utils.findRequiredViewAsType(source, R.id.tv_kechengname, "field 'tv_kechengname'", TextView.class);
    target.tv_kechengadress = Utils.findRequiredViewAsType(source, R.id.tv_kechengadress, "field 'tv_kechengadress'", TextView.class);
    target.tv_kechengtime = Utils.findRequiredViewAsType(source, R.id.tv_kechengtime, "field 'tv_kechengtime'", TextView.class);
    target.tv_kechengup = Utils.findRequiredViewAsType(source, R.id.tv_kechengup, "field 'tv_kechengup'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_daka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tv_daka'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPunchTheClockActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; reading them after unbind gives
    // null.
    target.tv_title = null;
    target.tv_right1 = null;
    target.im_head = null;
    target.tv_name = null;
    target.tv_banji = null;
    target.tv_kechengname = null;
    target.tv_kechengadress = null;
    target.tv_kechengtime = null;
    target.tv_kechengup = null;
    target.tv_down = null;
    target.tv_daka = null;
  }
}
