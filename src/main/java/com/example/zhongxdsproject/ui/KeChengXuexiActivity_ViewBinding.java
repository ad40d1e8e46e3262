/*
 * Binds the back button, tab layout, pager and start text of a KeChengXuexiActivity, and routes
 * clicks on the back button and the start text to its onViewClicked. The two clickable views are
 * also kept in this object, so unbind can detach their listeners after clearing the activity's
 * fields. ButterKnife's DebouncingOnClickListener drops a click that follows too soon after one
 * already handled.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.google.android.material.tabs.TabLayout;

public class KeChengXuexiActivity_ViewBinding implements Unbinder {
  private KeChengXuexiActivity target;

  private View rlBackView;

  private View tvKaishiXuexiView;

  @UiThread
  public KeChengXuexiActivity_ViewBinding(KeChengXuexiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengXuexiActivity_ViewBinding(final KeChengXuexiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets the same view serve both the field and the click
    // listener. The message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_kaishi_xuexi, "field 'tvKaishiXuexi' and method 'onViewClicked'");
    target.tvKaishiXuexi = Utils.castView(view, R.id.tv_kaishi_xuexi, "field 'tvKaishiXuexi'", TextView.class);
    tvKaishiXuexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengXuexiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tablayout = null;
    target.viewpager = null;
    target.tvKaishiXuexi = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners that capture it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvKaishiXuexiView.setOnClickListener(null);
    tvKaishiXuexiView = null;
  }
}
