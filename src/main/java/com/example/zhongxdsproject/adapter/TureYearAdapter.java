/*
 * Fills year-list rows with an item's name and its content value shown as a count of sets.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.TureYearModel;

import java.util.List;

public class TureYearAdapter extends BaseQuickAdapter<TureYearModel.DataBean, BaseViewHolder> {
    public TureYearAdapter(int layoutResId, List<TureYearModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TureYearModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The content value gets a "套" suffix, so a content of 5 reads "5套".
        helper.setText(R.id.tv_time, item.getContent() + "套");
    }
}
