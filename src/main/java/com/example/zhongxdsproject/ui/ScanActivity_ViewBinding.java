/*
 * Wires the scan screen's title TextView and ZXingView into the fields of a ScanActivity, and
 * clears them again when unbind is called. The views are looked up by id under a source view, and
 * unbind works only once because it nulls its own target before clearing the fields.
 */
package com.example.zhongxdsproject.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.zhongxdsproject.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Without an explicit source view, the lookup searches the whole window through its decor
        // view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType fails at once if the id is missing or the view has
        // another type, and the quoted field name goes into that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind call reach the exception above.
        this.target = null;

        target.tv_title = null;
        target.zxingview = null;
    }
}
