/*
 * Fills the four view fields of ChooseZuoWeiActivity from a root view and nulls them again on
 * unbind; it attaches no listeners.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.view.EmptyRecyclerView;

public class ChooseZuoWeiActivity_ViewBinding implements Unbinder {
  private ChooseZuoWeiActivity target;

  /**
   * The one-argument form searches the window's decor view, so the activity's content must be set
   * before it.
   */
  public ChooseZuoWeiActivity_ViewBinding(ChooseZuoWeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseZuoWeiActivity_ViewBinding(ChooseZuoWeiActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at that lookup.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.tv_zuoweiname = Utils.findRequiredViewAsType(source, R.id.tv_zuoweiname, "field 'tv_zuoweiname'", TextView.class);
    target.bt_luozuo = Utils.findRequiredViewAsType(source, R.id.bt_luozuo, "field 'bt_luozuo'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseZuoWeiActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_zuoweiname = null;
    target.bt_luozuo = null;
  }
}
