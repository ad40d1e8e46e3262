/*
 * Adapter for WangqimokaoModel rows whose convert leaves every view untouched, so each row shows
 * only the static content of its layout.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.model.WangqimokaoModel;

import java.util.List;

public class QangqimokaoAdapter extends BaseQuickAdapter<WangqimokaoModel, BaseViewHolder> {


    public QangqimokaoAdapter(int layoutResId, List<WangqimokaoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WangqimokaoModel item) {


    }


}
