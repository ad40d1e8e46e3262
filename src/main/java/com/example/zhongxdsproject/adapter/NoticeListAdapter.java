/*
 * Shows notice rows, each with a title and a time. The time gets the prefix "时间:", so "10:00"
 * shows as "时间:10:00", and a null time shows as "时间:null".
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.NoticeModel;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeModel.DataBean, BaseViewHolder> {


    public NoticeListAdapter(int layoutResId, List<NoticeModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel.DataBean item) {


        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, "时间:" + item.getTime());


    }


}
