/*
 * Links the seventeen annotated fields of TingKeZhengDetailsActivity to views in its layout. The
 * constructor finds each id under the source view and assigns it, cast to TextView or ImageView,
 * to the matching field. unbind clears them all. ButterKnife.bind(this), called after
 * setContentView in onCreate, creates this binder, so every id, including the clock and code-image
 * views, must exist in that layout.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhongxdsproject.R;

public class TingKeZhengDetailsActivity_ViewBinding implements Unbinder {
    private TingKeZhengDetailsActivity target;

    public TingKeZhengDetailsActivity_ViewBinding(TingKeZhengDetailsActivity target) {
        // With only the activity given, the search starts at the window's decor view, which
        // contains the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public TingKeZhengDetailsActivity_ViewBinding(TingKeZhengDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes ButterKnife throw, and the quoted field
        // name appears in the error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
        target.tv_kechengtitle = Utils.findRequiredViewAsType(source, R.id.tv_kechengtitle, "field 'tv_kechengtitle'", TextView.class);
        target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_riqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tv_riqi'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_banji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'tv_banji'", TextView.class);
        target.tv_zuoweihao = Utils.findRequiredViewAsType(source, R.id.tv_zuoweihao, "field 'tv_zuoweihao'", TextView.class);
        target.time_h = Utils.findRequiredViewAsType(source, R.id.time_h, "field 'time_h'", TextView.class);
        target.time_m = Utils.findRequiredViewAsType(source, R.id.time_m, "field 'time_m'", TextView.class);
        target.time_s = Utils.findRequiredViewAsType(source, R.id.time_s, "field 'time_s'", TextView.class);
        target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
        target.guoqi_time = Utils.findRequiredViewAsType(source, R.id.guoqi_time, "field 'guoqi_time'", TextView.class);
        target.im_qrcode = Utils.findRequiredViewAsType(source, R.id.im_qrcode, "field 'im_qrcode'", ImageView.class);
        target.im_gongsiqrcode = Utils.findRequiredViewAsType(source, R.id.im_gongsiqrcode, "field 'im_gongsiqrcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        TingKeZhengDetailsActivity target = this.target;
        // The first call clears target, so calling unbind again throws rather than clearing fields
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references, and TimeThread's later ticks would
        // find riqi and the time fields null.
        target.tv_title = null;
        target.im_head = null;
        target.tv_kechengtitle = null;
        target.tv_teacher = null;
        target.tv_name = null;
        target.tv_school = null;
        target.tv_riqi = null;
        target.tv_time = null;
        target.tv_banji = null;
        target.tv_zuoweihao = null;
        target.time_h = null;
        target.time_m = null;
        target.time_s = null;
        target.riqi = null;
        target.guoqi_time = null;
        target.im_qrcode = null;
        target.im_gongsiqrcode = null;
    }
}
