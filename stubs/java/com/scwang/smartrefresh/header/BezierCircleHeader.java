// Stand-in for SmartRefreshLayout 1.1.x (BezierCircleHeader): small working replacement, a plain circle.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierCircleHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BezierCircleHeader(Context context) {
        super(context);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFF2196F3);
        paint.setColor(Color.WHITE);
    }

    /**
     * Fixed circle only; the library header animates a wave and ball following the pull.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 5f, paint);
    }

    @Override
    public View getView() {
        return this;
    }
}
