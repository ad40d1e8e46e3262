// Stand-in for SmartRefreshLayout 1.1.x (RefreshFooter): small working replacement.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The view shown at the bottom while loading more. */
    View getView();
}
