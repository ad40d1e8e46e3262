/*
 * Connects the upload activity's views to its fields and sends taps on three of them (the back
 * area, the save text and the image) to the activity's one onViewClicked handler. Each view is
 * looked up by id under a root view and cast; a missing id or a wrong type throws, and the message
 * names the quoted field. The one-argument constructor searches the window's decor view, so the
 * activity must already have set its content. unbind undoes the fields and the listeners, and it
 * can succeed only once.
 */
package com.example.zhongxdsproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class UpLoadZuoYeActivity_ViewBinding implements Unbinder {
    private UpLoadZuoYeActivity target;

    /**
     * The three tappable views are kept so that unbind can still detach their listeners after it
     * has nulled the target's fields.
     */
    private View rlBackView;
    private View tvSaveView;
    private View ivView;

    public UpLoadZuoYeActivity_ViewBinding(UpLoadZuoYeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpLoadZuoYeActivity_ViewBinding(final UpLoadZuoYeActivity target, View source) {
        this.target = target;

        View view;
        // DebouncingOnClickListener drops further clicks until the pending one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpLoadZuoYeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of touching
        // fields that are already cleared.
        this.target = null;

        target.rlBack = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.header = null;
        target.iv = null;

        // The anonymous listeners capture target, so removing them stops these views from holding
        // on to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ivView.setOnClickListener(null);
        ivView = null;
    }
}
