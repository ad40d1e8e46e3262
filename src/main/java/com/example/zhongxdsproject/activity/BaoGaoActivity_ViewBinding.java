/*
 * Connects BaoGaoActivity's @BindView fields and its @OnClick handler to the report layout, and
 * undoes this in unbind. The constructor looks up every field's view by id under the source view
 * and casts it to the field's declared type. The five clickable views (download, share, back and
 * the two analysis rows) are looked up first as plain Views, which are kept and given debouncing
 * listeners that forward to onViewClicked. unbind nulls every bound field on the target and then
 * detaches those five listeners.
 */
package com.example.zhongxdsproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;

public class BaoGaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call can detect that the bindings are already gone.
   */
  private BaoGaoActivity target;

  /**
   * Kept only so unbind can remove their click listeners; views that are not clickable are not
   * stored here.
   */
  private View ivDownloadClickView;
  private View ivShareClickView;
  private View rlBackClickView;
  private View llCuotijiexiClickView;
  private View llQuanbujiexiClickView;

  public BaoGaoActivity_ViewBinding(BaoGaoActivity target) {
    // The decor view is used as the root, so this needs setContentView to have run first, as it
    // does in BaoGaoActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public BaoGaoActivity_ViewBinding(final BaoGaoActivity target, View source) {
    // Lookups run in the order below, and any required id missing from the layout throws before
    // the later fields are assigned.
    this.target = target;

    View view;
    // Clickable views are fetched untyped and then cast, because the same View object serves both
    // as the field and as the listener host.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadClickView = view;
    // Taps are debounced before forwarding, so a fast double tap on an analysis row does not open
    // JieXiActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.tvJuanmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_juanmingcheng, "field 'tvJuanmingcheng'", TextView.class);
    target.tvJiaojuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_jiaojuanshijian, "field 'tvJiaojuanshijian'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    target.tvPaiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tvPaiming'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.llPaiming = Utils.findRequiredViewAsType(source, R.id.ll_paiming, "field 'llPaiming'", LinearLayout.class);
    target.tvYongshi = Utils.findRequiredViewAsType(source, R.id.tv_yongshi, "field 'tvYongshi'", TextView.class);
    target.tvDadui = Utils.findRequiredViewAsType(source, R.id.tv_dadui, "field 'tvDadui'", TextView.class);
    target.tvZhuguanti = Utils.findRequiredViewAsType(source, R.id.tv_zhuguanti, "field 'tvZhuguanti'", TextView.class);
    target.tvQuanzhanPingjun = Utils.findRequiredViewAsType(source, R.id.tv_quanzhan_pingjun, "field 'tvQuanzhanPingjun'", TextView.class);
    target.tvJiezhiTime = Utils.findRequiredViewAsType(source, R.id.tv_jiezhi_time, "field 'tvJiezhiTime'", TextView.class);
    // The layout must declare these ids with EmptyRecyclerView, or the cast fails with an
    // exception naming the field.
    target.oneRecyclerView = Utils.findRequiredViewAsType(source, R.id.one_recyclerView, "field 'oneRecyclerView'", EmptyRecyclerView.class);
    target.twoRecyclerView = Utils.findRequiredViewAsType(source, R.id.two_recyclerView, "field 'twoRecyclerView'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cuotijiexi, "field 'llCuotijiexi' and method 'onViewClicked'");
    target.llCuotijiexi = Utils.castView(view, R.id.ll_cuotijiexi, "field 'llCuotijiexi'", LinearLayout.class);
    llCuotijiexiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanbujiexi, "field 'llQuanbujiexi' and method 'onViewClicked'");
    target.llQuanbujiexi = Utils.castView(view, R.id.ll_quanbujiexi, "field 'llQuanbujiexi'", LinearLayout.class);
    llQuanbujiexiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The expandable list must be declared as NestedExpandaleListView for this cast to pass.
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", NestedExpandaleListView.class);
  }

  @Override
  public void unbind() {
    BaoGaoActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; both steps together leave no binding
    // holding views or the activity.
    target.ivDownload = null;
    target.ivShare = null;
    target.rlBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.header = null;
    target.tvJuanmingcheng = null;
    target.tvJiaojuanshijian = null;
    target.tvDefen = null;
    target.tvZongfen = null;
    target.tvPaiming = null;
    target.tvFenshu = null;
    target.llPaiming = null;
    target.tvYongshi = null;
    target.tvDadui = null;
    target.tvZhuguanti = null;
    target.tvQuanzhanPingjun = null;
    target.tvJiezhiTime = null;
    target.oneRecyclerView = null;
    target.twoRecyclerView = null;
    target.llCuotijiexi = null;
    target.llQuanbujiexi = null;
    target.expandableListview = null;

    // Removing each listener drops the activity reference held by its anonymous class, and the
    // stored view is then released.
    ivDownloadClickView.setOnClickListener(null);
    ivDownloadClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    llCuotijiexiClickView.setOnClickListener(null);
    llCuotijiexiClickView = null;
    llQuanbujiexiClickView.setOnClickListener(null);
    llQuanbujiexiClickView = null;
  }
}
