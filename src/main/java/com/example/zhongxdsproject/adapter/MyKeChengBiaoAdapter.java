/*
 * Adapter for timetable rows of type MyKeChengBiaoModel. Its convert sets no views, so each row
 * shows only what its layout already contains.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.model.MyKeChengBiaoModel;

import java.util.List;

public class MyKeChengBiaoAdapter extends BaseQuickAdapter<MyKeChengBiaoModel, BaseViewHolder> {


    public MyKeChengBiaoAdapter(int layoutResId, List<MyKeChengBiaoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKeChengBiaoModel item) {




    }


}
