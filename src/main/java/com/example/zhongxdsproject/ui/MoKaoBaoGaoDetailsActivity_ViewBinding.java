package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class MoKaoBaoGaoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MoKaoBaoGaoDetailsActivity target;

  @UiThread
  public MoKaoBaoGaoDetailsActivity_ViewBinding(MoKaoBaoGaoDetailsActivity target) {
    // The decor view is the window's root, so this form works only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoKaoBaoGaoDetailsActivity_ViewBinding(MoKaoBaoGaoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. The quoted
    // text names the field in the exception thrown when a required view is missing, so a layout
    // without any of these ids fails here rather than at first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    target.tv_leixingname = Utils.findRequiredViewAsType(source, R.id.tv_leixingname, "field 'tv_leixingname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_defen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tv_defen'", TextView.class);
    target.tv_yongshi = Utils.findRequiredViewAsType(source, R.id.tv_yongshi, "field 'tv_yongshi'", TextView.class);
    target.tv_dadui = Utils.findRequiredViewAsType(source, R.id.tv_dadui, "field 'tv_dadui'", TextView.class);
    target.tv_zhuguanti = Utils.findRequiredViewAsType(source, R.id.tv_zhuguanti, "field 'tv_zhuguanti'", TextView.class);
    target.tv_pingjunfen = Utils.findRequiredViewAsType(source, R.id.tv_pingjunfen, "field 'tv_pingjunfen'", TextView.class);
    target.tv_jibaikaosheng = Utils.findRequiredViewAsType(source, R.id.tv_jibaikaosheng, "field 'tv_jibaikaosheng'", TextView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
    target.tv_zuigaofen = Utils.findRequiredViewAsType(source, R.id.tv_zuigaofen, "field 'tv_zuigaofen'", TextView.class);
    target.tv_jiezhitime = Utils.findRequiredViewAsType(source, R.id.tv_jiezhitime, "field 'tv_jiezhitime'", TextView.class);
    target.bt_jiexi = Utils.findRequiredViewAsType(source, R.id.bt_jiexi, "field 'bt_jiexi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoKaoBaoGaoDetailsActivity target = this.target;
    // The first call clears target, so any later call throws here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right1 = null;
    target.tv_right2 = null;
    target.tv_leixingname = null;
    target.tv_time = null;
    target.tv_defen = null;
    target.tv_yongshi = null;
    target.tv_dadui = null;
    target.tv_zhuguanti = null;
    target.tv_pingjunfen = null;
    target.tv_jibaikaosheng = null;
    target.tv_paiming = null;
    target.tv_zuigaofen = null;
    target.tv_jiezhitime = null;
    target.bt_jiexi = null;
  }
}
