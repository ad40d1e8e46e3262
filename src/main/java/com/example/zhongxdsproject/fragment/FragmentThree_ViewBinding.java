/*
 * Connects FragmentThree's annotated fields to views in the inflated layout and clears them again.
 * The constructor, run by ButterKnife.bind, looks up each id in the source view and casts the
 * result to the field's type. unbind then drops the target and every field reference, so the
 * fragment no longer holds a destroyed view tree. The two steps must run in that order, once each,
 * because a second unbind throws.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.fanwe.library.view.CircleImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Fragment whose fields are filled; it stays set until unbind, and a null value means the bindings
 * are already cleared.
 */
public class FragmentThree_ViewBinding implements Unbinder {
  private FragmentThree target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws, naming the field in its message,
   * when the id is missing from source or the view has another type. A layout change that drops or
   * retypes one of these ids therefore fails at bind time in onCreateView, not later at first use.
   */
  public FragmentThree_ViewBinding(FragmentThree target, View source) {
    this.target = target;

    target.im_leixing = Utils.findRequiredViewAsType(source, R.id.im_leixing, "field 'im_leixing'", ImageView.class);
    target.re_information = Utils.findRequiredViewAsType(source, R.id.re_information, "field 're_information'", RelativeLayout.class);
    target.re_mykecheng = Utils.findRequiredViewAsType(source, R.id.re_mykecheng, "field 're_mykecheng'", RelativeLayout.class);
    target.re_mycollect = Utils.findRequiredViewAsType(source, R.id.re_mycollect, "field 're_mycollect'", RelativeLayout.class);
    target.re_myorderlist = Utils.findRequiredViewAsType(source, R.id.re_myorderlist, "field 're_myorderlist'", RelativeLayout.class);
    target.re_download = Utils.findRequiredViewAsType(source, R.id.re_download, "field 're_download'", RelativeLayout.class);
    target.re_wallet = Utils.findRequiredViewAsType(source, R.id.re_wallet, "field 're_wallet'", RelativeLayout.class);
    target.re_wuliu = Utils.findRequiredViewAsType(source, R.id.re_wuliu, "field 're_wuliu'", RelativeLayout.class);
    target.re_cuotiben = Utils.findRequiredViewAsType(source, R.id.re_cuotiben, "field 're_cuotiben'", RelativeLayout.class);
    target.re_task = Utils.findRequiredViewAsType(source, R.id.re_task, "field 're_task'", RelativeLayout.class);
    target.re_note = Utils.findRequiredViewAsType(source, R.id.re_note, "field 're_note'", RelativeLayout.class);
    target.rl_piyueshijuan = Utils.findRequiredViewAsType(source, R.id.rl_piyueshijuan, "field 'rl_piyueshijuan'", RelativeLayout.class);
    target.rl_pijuan = Utils.findRequiredViewAsType(source, R.id.rl_pijuan, "field 'rl_pijuan'", RelativeLayout.class);
    target.re_punchheclock = Utils.findRequiredViewAsType(source, R.id.re_punchheclock, "field 're_punchheclock'", RelativeLayout.class);
    target.re_tingkezheng = Utils.findRequiredViewAsType(source, R.id.re_tingkezheng, "field 're_tingkezheng'", RelativeLayout.class);
    target.im_scan = Utils.findRequiredViewAsType(source, R.id.im_scan, "field 'im_scan'", ImageView.class);
    target.re_woyaoshangke = Utils.findRequiredViewAsType(source, R.id.re_woyaoshangke, "field 're_woyaoshangke'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.re_kecheng_tag = Utils.findRequiredViewAsType(source, R.id.re_kecheng_tag, "field 're_kecheng_tag'", RelativeLayout.class);
    target.tv_kecheng_title = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_title, "field 'tv_kecheng_title'", TextView.class);
    target.tv_kecheng_tag = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_tag, "field 'tv_kecheng_tag'", TextView.class);
    target.tv_kecheng_time = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_time, "field 'tv_kecheng_time'", TextView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.re_kqdk = Utils.findRequiredViewAsType(source, R.id.re_kqdk, "field 're_kqdk'", RelativeLayout.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    // RefreshLayout is an interface, so this lookup succeeds only if the view found under that id
    // implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.re_mykechengbiao = Utils.findRequiredViewAsType(source, R.id.re_mykechengbiao, "field 're_mykechengbiao'", RelativeLayout.class);
    target.rl_zixun = Utils.findRequiredViewAsType(source, R.id.rl_zixun, "field 'rl_zixun'", RelativeLayout.class);
  }

  /**
   * Clears the target reference and then every bound field; the null check turns a repeated call
   * into an IllegalStateException, and FragmentThree.onDestroyView calls this once for each bind.
   */
  @Override
  public void unbind() {
    FragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding keeps no reference to the fragment, even if clearing the fields
    // below were interrupted.
    this.target = null;

    // Nulling the fields lets the old views be garbage collected; this is why FragmentThree's
    // network callbacks check getView() before using any of them.
    target.im_leixing = null;
    target.re_information = null;
    target.re_mykecheng = null;
    target.re_mycollect = null;
    target.re_myorderlist = null;
    target.re_download = null;
    target.re_wallet = null;
    target.re_wuliu = null;
    target.re_cuotiben = null;
    target.re_task = null;
    target.re_note = null;
    target.rl_piyueshijuan = null;
    target.rl_pijuan = null;
    target.re_punchheclock = null;
    target.re_tingkezheng = null;
    target.im_scan = null;
    target.re_woyaoshangke = null;
    target.tv_name = null;
    target.tv_code = null;
    target.re_kecheng_tag = null;
    target.tv_kecheng_title = null;
    target.tv_kecheng_tag = null;
    target.tv_kecheng_time = null;
    target.im_head = null;
    target.re_kqdk = null;
    target.tv_copy = null;
    target.refreshLayout = null;
    target.re_mykechengbiao = null;
    target.rl_zixun = null;
  }
}
