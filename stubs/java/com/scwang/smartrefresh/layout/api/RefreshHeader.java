// Stand-in for SmartRefreshLayout 1.1.x (RefreshHeader): small working replacement.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view shown at the top while refreshing. */
    View getView();
}
