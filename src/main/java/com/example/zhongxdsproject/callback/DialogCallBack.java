/*
 * Two-outcome callback with error and succ methods, each receiving a string.
 */
package com.example.zhongxdsproject.callback;

public interface DialogCallBack {
    void error(String msg);
    void succ(String msg);
}
