/*
 * Binds one answer record per row: its title, its time after the "时间:" label, and a completion
 * text chosen from its is_use value.
 */
package com.example.zhongxdsproject.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.AnswerRecordModel;

import java.util.List;

public class AnswerRecordAdapter extends BaseQuickAdapter<AnswerRecordModel.DataBean, BaseViewHolder> {
    public AnswerRecordAdapter(int layoutResId, @Nullable List<AnswerRecordModel.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnswerRecordModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, "时间:" + item.getTime());
        // is_use 1 shows "未完成" (not done); any other value, 0 included, shows "已完成" (done).
        if (item.getIs_use() == 1) {
            helper.setText(R.id.tv_content, "未完成");
        } else {
            helper.setText(R.id.tv_content, "已完成");
        }


    }
}
