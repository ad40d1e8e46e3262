/*
 * Callback interface reporting a delete request identified by an int tag.
 */
package com.example.zhongxdsproject.callback;

public interface AdapterDeteleCallBack {
    public void delete(int tag);
}
