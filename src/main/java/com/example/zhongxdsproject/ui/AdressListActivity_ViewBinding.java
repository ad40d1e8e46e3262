/*
 * Connects AdressListActivity's title, button and EmptyRecyclerView fields to their layout ids,
 * and nulls them on unbind. Lookups fail at bind time if an id is missing or the view type
 * differs. A second unbind throws.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;

public class AdressListActivity_ViewBinding implements Unbinder {
  private AdressListActivity target;

  public AdressListActivity_ViewBinding(AdressListActivity target) {
    // Searches from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdressListActivity_ViewBinding(AdressListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.bt_addadress = Utils.findRequiredViewAsType(source, R.id.bt_addadress, "field 'bt_addadress'", Button.class);
  }

  @Override
  public void unbind() {
    AdressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.bt_addadress = null;
  }
}
