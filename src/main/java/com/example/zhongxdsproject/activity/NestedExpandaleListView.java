/*
 * ExpandableListView whose height spec is always replaced with AT_MOST Integer.MAX_VALUE >> 2, so
 * it reports the full height of its rows instead of the height its parent allows.
 */
package com.example.zhongxdsproject.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public  class NestedExpandaleListView extends ExpandableListView{

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量,使列表在可滚动容器中完整展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
