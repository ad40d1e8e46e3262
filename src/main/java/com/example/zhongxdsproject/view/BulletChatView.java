/*
 * Live-room chat list that appends one white line on a translucent black background for each
 * message.
 */
package com.example.zhongxdsproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhongxdsproject.model.TXMessageModel;

/**
 * Live-room chat lines "name: content", newest last; only the last few are kept.
 */
public class BulletChatView extends LinearLayout {
    private static final int MAX_LINES = 6;

    public BulletChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addBulletChat(TXMessageModel model) {
        TextView line = new TextView(getContext());
        line.setText(model.getName() + ": " + model.getContent());
        // Readable over the video.
        line.setTextColor(Color.WHITE);
        // An alpha of 0x66 over black makes the background about 40% opaque.
        line.setBackgroundColor(0x66000000);
        addView(line);
        // Adding the seventh line removes index 0, the oldest, so the view never holds more than
        // MAX_LINES lines.
        if (getChildCount() > MAX_LINES) {
            removeViewAt(0);
        }
    }
}
