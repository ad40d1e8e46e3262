/*
 * Binds the grading screen's view fields to their layout views by id, and clears them again on
 * unbind. Each lookup is required, so a missing or wrongly typed view fails at bind time with the
 * field name in the message.
 */
package com.example.zhongxdsproject.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class PiGaiQuestionActivity_ViewBinding implements Unbinder {
  private PiGaiQuestionActivity target;

  public PiGaiQuestionActivity_ViewBinding(PiGaiQuestionActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView has
    // inflated the layout, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public PiGaiQuestionActivity_ViewBinding(PiGaiQuestionActivity target, View source) {
    this.target = target;

    target.tv_titlenum = Utils.findRequiredViewAsType(source, R.id.tv_titlenum, "field 'tv_titlenum'", TextView.class);
    target.tv_titleallnum = Utils.findRequiredViewAsType(source, R.id.tv_titleallnum, "field 'tv_titleallnum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bt_up = Utils.findRequiredViewAsType(source, R.id.bt_up, "field 'bt_up'", Button.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.im_collect = Utils.findRequiredViewAsType(source, R.id.im_collect, "field 'im_collect'", ImageView.class);
    target.im_datika = Utils.findRequiredViewAsType(source, R.id.im_datika, "field 'im_datika'", ImageView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", RelativeLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
  }

  @Override
  public void unbind() {
    PiGaiQuestionActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; any later use of these fields sees
    // null.
    target.tv_titlenum = null;
    target.tv_titleallnum = null;
    target.viewPager = null;
    target.bt_up = null;
    target.bt_next = null;
    target.im_collect = null;
    target.im_datika = null;
    target.tv_tag = null;
    target.re_back = null;
    target.timer = null;
  }
}
