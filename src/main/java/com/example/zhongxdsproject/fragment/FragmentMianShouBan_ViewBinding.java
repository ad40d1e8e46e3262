/*
 * Binds FragmentMianShouBan's recycler view and refresh layout from an inflated view by id,
 * failing if either is missing or of the wrong type, and nulls both on unbind.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentMianShouBan_ViewBinding implements Unbinder {
  private FragmentMianShouBan target;

  public FragmentMianShouBan_ViewBinding(FragmentMianShouBan target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMianShouBan target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields stay null until onCreateView binds again.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
