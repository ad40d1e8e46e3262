/*
 * Lists a user's check-in records, each with a time, an address, a course title, and the
 * start-of-class and end-of-class check-in values.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MyPunchTheClockListModel;

import java.util.List;

public class MyPunchTheClockListAdapter extends BaseQuickAdapter<MyPunchTheClockListModel.DataBean.OpenPunchBean, BaseViewHolder> {


    public MyPunchTheClockListAdapter(int layoutResId, List<MyPunchTheClockListModel.DataBean.OpenPunchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPunchTheClockListModel.DataBean.OpenPunchBean item) {


        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_adress, item.getAddress());
        helper.setText(R.id.tv_title, item.getCourse_info_title());
        // Each check-in value is joined after its label, so a null value shows as, for example,
        // "上课打卡:null".
        helper.setText(R.id.tv_up, "上课打卡:" + item.getClass_begin());
        helper.setText(R.id.tv_down, "下课打卡:" + item.getClass_end());


    }


}
