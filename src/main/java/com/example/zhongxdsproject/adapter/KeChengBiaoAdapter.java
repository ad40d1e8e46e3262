/*
 * Lists timetable entries, each as a numbered course title with its time. The number comes from
 * the row's position in the adapter, not from any field of the data item.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.KeChengBiaoModel;

import java.util.List;

public class KeChengBiaoAdapter extends BaseQuickAdapter<KeChengBiaoModel.DataBean, BaseViewHolder> {


    public KeChengBiaoAdapter(int layoutResId, List<KeChengBiaoModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengBiaoModel.DataBean item) {

        TextView tvTag = helper.getView(R.id.tv_title);

        // The adapter position is zero-based, so the first row reads "1.<title>". If the items are
        // reordered, each row takes the number of its new position when it is next bound.
        tvTag.setText((helper.getAdapterPosition() + 1) + "." + item.getCourse_info_title());

        TextView tvTime= helper.getView(R.id.tv_time);

        tvTime.setText(item.getTime());

    }


}
