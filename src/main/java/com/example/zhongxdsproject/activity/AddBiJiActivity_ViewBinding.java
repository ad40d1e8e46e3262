/*
 * Connects AddBiJiActivity's @BindView fields and its @OnClick handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each required view by id under a
 * source view, casts it to the field's type and assigns it on the target. rl_back and tv_save also
 * get debouncing click listeners that forward to onViewClicked. Those two views are kept so unbind
 * can detach their listeners after clearing the fields.
 */
package com.example.zhongxdsproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class AddBiJiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddBiJiActivity target;

  private View rlBackClickView;
  private View tvSaveClickView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as it is when
   * ButterKnife.bind runs after setContentView in onCreate.
   */
  public AddBiJiActivity_ViewBinding(AddBiJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBiJiActivity_ViewBinding(final AddBiJiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string goes into that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // Repeated taps are debounced before they reach onViewClicked, so a fast double tap on save
    // does not start two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, because no View reference
    // has to be kept for them.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.etTitel = Utils.findRequiredViewAsType(source, R.id.et_titel, "field 'etTitel'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBiJiActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.header = null;
    target.etTitel = null;
    target.etContent = null;

    // Detaching the listeners drops their references to the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
