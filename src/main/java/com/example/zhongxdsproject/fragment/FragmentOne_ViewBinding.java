/*
 * Binds the four ImageView fields of a FragmentOne from the given view tree on construction and
 * nulls them on unbind. A lookup throws if an id is missing or the view is not an ImageView, and
 * unbind throws if called a second time.
 */
package com.example.zhongxdsproject.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class FragmentOne_ViewBinding implements Unbinder {
  private FragmentOne target;

  public FragmentOne_ViewBinding(FragmentOne target, View source) {
    this.target = target;

    target.im_leixing = Utils.findRequiredViewAsType(source, R.id.im_leixing, "field 'im_leixing'", ImageView.class);
    target.im_search = Utils.findRequiredViewAsType(source, R.id.im_search, "field 'im_search'", ImageView.class);
    target.im_huodong = Utils.findRequiredViewAsType(source, R.id.im_huodong, "field 'im_huodong'", ImageView.class);
    target.im_scan = Utils.findRequiredViewAsType(source, R.id.im_scan, "field 'im_scan'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentOne target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_leixing = null;
    target.im_search = null;
    target.im_huodong = null;
    target.im_scan = null;
  }
}
