/*
 * Shows message rows, each with a title and a time. The time gets a "时间:" prefix, so a time of
 * "10:00" shows as "时间:10:00".
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MessageModel;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageModel.DataBean, BaseViewHolder> {


    public MessageListAdapter(int layoutResId, List<MessageModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel.DataBean item) {

        helper.setText(R.id.tv_title, item.getTitle());

        // The label is joined before it is set, so a null time shows as "时间:null" and not as an
        // empty line.
        helper.setText(R.id.tv_time, "时间:" + item.getTime());


    }


}
