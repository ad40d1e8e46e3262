/*
 * Fills rows for a year's papers with the title, question count, total minutes and a completion
 * label.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.TureyearchildrenModel;

import java.util.List;

public class TureYearChildrenAdapter extends BaseQuickAdapter<TureyearchildrenModel.DataBean, BaseViewHolder> {
    public TureYearChildrenAdapter(int layoutResId, List<TureyearchildrenModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TureyearchildrenModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Count and time are placed into fixed templates; for example, count 20 and time 90 give
        // "共20题" and "总时间:90分钟".
        helper.setText(R.id.tv_num, "共" + item.getCount() + "题");
        helper.setText(R.id.tv_time, "总时间:" + item.getTime() + "分钟");
        TextView tvEnd = helper.getView(R.id.tv_end);
        // An is_end of 1 shows "未完成" (not finished), and every other value, including 0, shows
        // "已完成" (finished).
        if (item.getIs_end() == 1) {
            tvEnd.setText("未完成");
        } else {
            tvEnd.setText("已完成");
        }
    }
}
