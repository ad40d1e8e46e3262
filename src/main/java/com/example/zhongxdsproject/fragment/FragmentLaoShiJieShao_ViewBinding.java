/*
 * Wires recyclerView of a FragmentLaoShiJieShao: the constructor finds the EmptyRecyclerView in
 * the source view by id and stores it on the fragment, and unbind sets it back to null.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;

/**
 * Binds the teacher list by id.
 */
public class FragmentLaoShiJieShao_ViewBinding implements Unbinder {
  private FragmentLaoShiJieShao target;

  public FragmentLaoShiJieShao_ViewBinding(FragmentLaoShiJieShao target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentLaoShiJieShao target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
