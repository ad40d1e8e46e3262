/*
 * Freehand signature pad that records finger movement into a single Path and strokes it in black,
 * 8 pixels wide, with anti-aliasing. onTouchEvent extends the path and invalidates the view,
 * onDraw paints the whole path on each redraw, and clear empties it. init must run before any
 * touch or draw, and each of the three constructors calls it.
 */
package com.example.zhongxdsproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名用自定义控件
 */

public class SignatureView extends View {
    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    private float clickX = 0;
    private float clickY = 0;

    private float startX = 0;
    private float startY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // startX/startY hold the current touch point, and clickX/clickY hold the previous one.
        startX = event.getX();
        startY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickX = startX;
                clickY = startY;
                path.moveTo(clickX, clickY);
                invalidate();
                // Returning true for ACTION_DOWN claims the gesture, so the view keeps receiving
                // the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke: the previous point is the control point and the curve ends
                // halfway to the current point, so a previous point of (0,0) and a current point
                // of (10,20) draw a curve ending at (5,10).
                path.quadTo(clickX, clickY, (startX + clickX) / 2, (startY + clickY) / 2);
                clickX = startX;
                clickY = startY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    Path path;
    Paint paint;

    public void init() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setAntiAlias(true);
    }

    public void clear() {
        path.reset();
        invalidate();
    }
}
