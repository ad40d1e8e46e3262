// Stand-in for AndPermission 2.x (Action): small working replacement.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
