/*
 * Binds and clears the title and RecyclerView of TestEvaluationActivity. Each view is looked up by
 * id and must exist with the expected type, or binding throws. unbind nulls both fields and
 * refuses a second call.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class TestEvaluationActivity_ViewBinding implements Unbinder {
  private TestEvaluationActivity target;

  public TestEvaluationActivity_ViewBinding(TestEvaluationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TestEvaluationActivity_ViewBinding(TestEvaluationActivity target, View source) {
    this.target = target;


    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'tv_title'", TextView.class);

    // Binds as a plain RecyclerView, which matches the field type in TestEvaluationActivity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
        "field 'recyclerView'", RecyclerView.class);



  }

  @Override
  public void unbind() {
    TestEvaluationActivity target = this.target;
    // Because target is cleared on the first unbind, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tv_title = null;
    target.recyclerView = null;
  }
}
