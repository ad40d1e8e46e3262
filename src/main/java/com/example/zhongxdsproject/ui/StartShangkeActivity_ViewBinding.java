/*
 * Binds and clears the four views StartShangkeActivity reads through @BindView. The constructor
 * finds each required view by id and checks its type, and unbind sets the fields back to null.
 * Unbinding twice throws.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StartShangkeActivity_ViewBinding implements Unbinder {
  private StartShangkeActivity target;

  public StartShangkeActivity_ViewBinding(StartShangkeActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public StartShangkeActivity_ViewBinding(StartShangkeActivity target, View source) {
    this.target = target;


    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'tv_title'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn,
            "field 'tv_btn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
            "field 'recyclerView'", EmptyRecyclerView.class);

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
        "field 'refreshLayout'", RefreshLayout.class);



  }

  @Override
  public void unbind() {
    StartShangkeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tv_title = null;
    target.tv_btn = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
