/*
 * Adapter for note rows of type MyBiJiModel. Its convert binds nothing, so each row shows only the
 * static content of its layout.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.model.MyBiJiModel;

import java.util.List;

public class MyBiJiListAdapter extends BaseQuickAdapter<MyBiJiModel, BaseViewHolder> {


    public MyBiJiListAdapter(int layoutResId, List<MyBiJiModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBiJiModel item) {




    }


}
