/*
 * Links the annotated view fields of TingKeZhengActivity to views in its inflated layout. The
 * constructor looks up each id under a source view and assigns the typed result to the matching
 * field. unbind sets every field back to null. ButterKnife.bind(this) in the activity's onCreate
 * creates this binder after setContentView, so all ten ids must exist in that layout.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class TingKeZhengActivity_ViewBinding implements Unbinder {
    private TingKeZhengActivity target;

    public TingKeZhengActivity_ViewBinding(TingKeZhengActivity target) {
        // When only the activity is given, the search starts at the window's decor view, which
        // holds the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TingKeZhengActivity_ViewBinding(TingKeZhengActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type, otherwise
        // ButterKnife throws; the quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
        target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
        target.tv_kechengtitle = Utils.findRequiredViewAsType(source, R.id.tv_kechengtitle, "field 'tv_kechengtitle'", TextView.class);
        target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_riqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tv_riqi'", TextView.class);
        target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
    }

    @Override
    public void unbind() {
        TingKeZhengActivity target = this.target;
        // target is cleared on the first call, so a second unbind finds null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.bt_login = null;
        target.im_head = null;
        target.tv_kechengtitle = null;
        target.tv_teacher = null;
        target.tv_name = null;
        target.tv_school = null;
        target.tv_time = null;
        target.tv_riqi = null;
        target.tv_banji = null;
    }
}
