// Stand-in for SmartRefreshLayout 1.1.x (SpinnerStyle): small working replacement.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
