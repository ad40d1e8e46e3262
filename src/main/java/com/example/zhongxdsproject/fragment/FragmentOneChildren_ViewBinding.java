/*
 * Wires a FragmentOneChildren to its inflated layout. The constructor looks up fifteen views by
 * resource id and writes each one into the fragment's matching field. Unbind later sets those same
 * fields back to null. The binding keeps the fragment in its own field between the two calls, so
 * unbind works once and a second call throws.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class FragmentOneChildren_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that the views were
   * already released.
   */
  private FragmentOneChildren target;

  public FragmentOneChildren_ViewBinding(FragmentOneChildren target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the view is not of the given
    // class. A layout missing any of these fifteen views therefore fails here rather than leaving
    // a null field to fail later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.tv_zhibo = Utils.findRequiredViewAsType(source, R.id.tv_zhibo, "field 'tv_zhibo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.im_set = Utils.findRequiredViewAsType(source, R.id.im_set, "field 'im_set'", ImageView.class);
    target.im_talk = Utils.findRequiredViewAsType(source, R.id.im_talk, "field 'im_talk'", ImageView.class);
    target.ln_notice = Utils.findRequiredViewAsType(source, R.id.ln_notice, "field 'ln_notice'", LinearLayout.class);
    target.treerecyclerView = Utils.findRequiredViewAsType(source, R.id.treerecyclerView, "field 'treerecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ln_pop = Utils.findRequiredViewAsType(source, R.id.ln_pop, "field 'ln_pop'", LinearLayout.class);
    target.tv_titag = Utils.findRequiredViewAsType(source, R.id.tv_titag, "field 'tv_titag'", TextView.class);
    target.im_pop_1 = Utils.findRequiredViewAsType(source, R.id.im_pop_1, "field 'im_pop_1'", ImageView.class);
    target.im_pop_2 = Utils.findRequiredViewAsType(source, R.id.im_pop_2, "field 'im_pop_2'", ImageView.class);
    target.im_pop_3 = Utils.findRequiredViewAsType(source, R.id.im_pop_3, "field 'im_pop_3'", ImageView.class);
    target.im_pop_0 = Utils.findRequiredViewAsType(source, R.id.im_pop_0, "field 'im_pop_0'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentOneChildren target = this.target;
    // Cleared before the fields so that a repeated call stops at this check instead of redoing the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.banner = null;
    target.tv_gonggao = null;
    target.tv_zhibo = null;
    target.recyclerView = null;
    target.im_set = null;
    target.im_talk = null;
    target.ln_notice = null;
    target.treerecyclerView = null;
    target.refreshLayout = null;
    target.ln_pop = null;
    target.tv_titag = null;
    target.im_pop_1 = null;
    target.im_pop_2 = null;
    target.im_pop_3 = null;
    target.im_pop_0 = null;
  }
}
