/*
 * Binds the ChooseBanJiActivity screen to its layout. The constructor looks up every required view
 * under a root view and writes each one into the activity's fields. Eight of those views get a
 * debounced click listener that forwards to target.onViewClicked. The clickable views are also
 * kept here, so unbind can later null the activity's fields and remove those listeners. Build it
 * only after the activity's content is in place, and call unbind at most once, because a second
 * call throws IllegalStateException.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.example.zhongxdsproject.view.RoundImageView;

public class ChooseBanJiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so null means the
   * bindings are already gone.
   */
  private ChooseBanJiActivity target;

  /**
   * This field and the seven below keep the exact views that got a click listener, so unbind can
   * still remove each listener after the activity's own fields are nulled.
   */
  private View btAdressClick;

  private View reChoosezuoweiClick;

  private View reBackClick;

  private View reChooseXiaoquClick;

  private View reChooseZuoweiClick;

  private View imgClick;

  private View tvXieyiClick;

  private View reChooseWeizhiClick;

  /**
   * Uses the window's decor view as the search root, so setContentView must run first; otherwise
   * the first required lookup throws because its id is not found.
   */
  public ChooseBanJiActivity_ViewBinding(ChooseBanJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in this order. A missing id or a view of the wrong class throws at that
   * step, leaving the earlier fields set and their listeners attached.
   */
  public ChooseBanJiActivity_ViewBinding(final ChooseBanJiActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_owneradress = Utils.findRequiredViewAsType(source, R.id.tv_owneradress, "field 'tv_owneradress'", TextView.class);
    View view;
    // Clickable views go through findRequiredView and then castView, so one lookup serves both the
    // activity field and the listener; the description string names the field and onViewClicked
    // for error messages.
    view = Utils.findRequiredView(source, R.id.bt_adress, "field 'bt_adress' and method 'onViewClicked'");
    target.bt_adress = Utils.castView(view, R.id.bt_adress, "field 'bt_adress'", Button.class);
    btAdressClick = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // re_choosezuowei here and re_choose_zuowei further down are different ids, bound to different
    // fields and classes (LinearLayout versus RelativeLayout), so keep them distinct when editing
    // the layout.
    view = Utils.findRequiredView(source, R.id.re_choosezuowei, "field 're_choosezuowei' and method 'onViewClicked'");
    target.re_choosezuowei = Utils.castView(view, R.id.re_choosezuowei, "field 're_choosezuowei'", LinearLayout.class);
    reChoosezuoweiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zuowei = Utils.findRequiredViewAsType(source, R.id.tv_zuowei, "field 'tv_zuowei'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.choose_schoolrecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_schoolrecyclerView, "field 'choose_schoolrecyclerView'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_back, "field 'reBack' and method 'onViewClicked'");
    target.reBack = Utils.castView(view, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    reBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_choose_xiaoqu, "field 'reChooseXiaoqu' and method 'onViewClicked'");
    target.reChooseXiaoqu = Utils.castView(view, R.id.re_choose_xiaoqu, "field 'reChooseXiaoqu'", LinearLayout.class);
    reChooseXiaoquClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_choose_zuowei, "field 'reChooseZuowei' and method 'onViewClicked'");
    target.reChooseZuowei = Utils.castView(view, R.id.re_choose_zuowei, "field 'reChooseZuowei'", RelativeLayout.class);
    reChooseZuoweiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img is cast to RoundImageView, so the layout element with this id must be that class or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", RoundImageView.class);
    imgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_choose_weizhi, "field 'reChooseWeizhi' and method 'onViewClicked'");
    target.reChooseWeizhi = Utils.castView(view, R.id.re_choose_weizhi, "field 'reChooseWeizhi'", LinearLayout.class);
    reChooseWeizhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. It is not clickable, so it has no saved view or listener to release in
    // unbind.
    target.choose_banjirecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_banjirecyclerView, "field 'choose_banjirecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field before anything else makes a repeat call fail fast on
    // the check below instead of clearing twice.
    ChooseBanJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree; any later use
    // of them in the activity gets null.
    target.tv_title = null;
    target.tv_owneradress = null;
    target.bt_adress = null;
    target.re_choosezuowei = null;
    target.tv_zuowei = null;
    target.et_username = null;
    target.et_phone = null;
    target.choose_schoolrecyclerView = null;
    target.reBack = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.header = null;
    target.tvXiaoqu = null;
    target.reChooseXiaoqu = null;
    target.reChooseZuowei = null;
    target.img = null;
    target.checkbox = null;
    target.tvXieyi = null;
    target.tvWeizhi = null;
    target.reChooseWeizhi = null;
    target.choose_banjirecyclerView = null;

    // Each saved view loses its listener, which reaches the activity through target, and then the
    // saved view itself is released.
    btAdressClick.setOnClickListener(null);
    btAdressClick = null;
    reChoosezuoweiClick.setOnClickListener(null);
    reChoosezuoweiClick = null;
    reBackClick.setOnClickListener(null);
    reBackClick = null;
    reChooseXiaoquClick.setOnClickListener(null);
    reChooseXiaoquClick = null;
    reChooseZuoweiClick.setOnClickListener(null);
    reChooseZuoweiClick = null;
    imgClick.setOnClickListener(null);
    imgClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    reChooseWeizhiClick.setOnClickListener(null);
    reChooseWeizhiClick = null;
  }
}
