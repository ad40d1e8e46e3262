/*
 * Binds two views of a FragmentWangluoke layout into the fragment's fields and clears them again.
 * The constructor finds each view by id in the source view and casts it to the field's type.
 * unbind drops the target reference first, so a second unbind throws instead of running twice.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentWangluoke_ViewBinding implements Unbinder {
  private FragmentWangluoke target;

  public FragmentWangluoke_ViewBinding(FragmentWangluoke target, View source) {
    this.target = target;

    // The quoted field name is used in the failure report if the id is absent from source or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentWangluoke target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
