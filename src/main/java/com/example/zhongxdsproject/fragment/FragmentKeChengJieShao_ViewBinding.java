/*
 * Wires tv_jieshao of a FragmentKeChengJieShao: the constructor finds it in the source view by id
 * and stores it on the fragment, and unbind sets it back to null.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

/**
 * Binds the introduction text by id.
 */
public class FragmentKeChengJieShao_ViewBinding implements Unbinder {
  private FragmentKeChengJieShao target;

  public FragmentKeChengJieShao_ViewBinding(FragmentKeChengJieShao target, View source) {
    this.target = target;

    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentKeChengJieShao target = this.target;
    // Unbinding twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jieshao = null;
  }
}
