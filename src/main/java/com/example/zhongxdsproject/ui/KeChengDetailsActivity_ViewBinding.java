/*
 * Looks up each view of the course details screen in a source view hierarchy, stores it in the
 * matching field of a KeChengDetailsActivity, and clears those fields again on unbind. Every
 * lookup is required, so a missing id or a view of another type throws while the constructor runs
 * rather than leaving a null field to fail later.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class KeChengDetailsActivity_ViewBinding implements Unbinder {
  private KeChengDetailsActivity target;

  @UiThread
  public KeChengDetailsActivity_ViewBinding(KeChengDetailsActivity target) {
    // The decor view is used as the root, so setContentView must already have run on the activity
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengDetailsActivity_ViewBinding(KeChengDetailsActivity target, View source) {
    this.target = target;

    // Each result is written straight into the activity's package-visible field. The quoted string
    // names that field in the error raised when the id is absent or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    target.bt_qianzi = Utils.findRequiredViewAsType(source, R.id.bt_qianzi, "field 'bt_qianzi'", TextView.class);
    target.contenter = Utils.findRequiredViewAsType(source, R.id.contenter, "field 'contenter'", FrameLayout.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_peoplenum = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum, "field 'tv_peoplenum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengDetailsActivity target = this.target;
    // A second call to unbind fails here, because the first call sets target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right1 = null;
    target.tv_right2 = null;
    target.bt_qianzi = null;
    target.contenter = null;
    target.rgGroup = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_money = null;
    target.tv_peoplenum = null;
  }
}
