/*
 * Binds one chat message per row: the sender's name followed by a colon, and the message content.
 */
package com.example.zhongxdsproject.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.TXMessageModel;

import java.util.List;

public class BullectChatListAdapter extends BaseQuickAdapter<TXMessageModel, BaseViewHolder> {
    public BullectChatListAdapter(int layoutResId, @Nullable List<TXMessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TXMessageModel item) {

       // The colon is appended here, so "abc" is shown as "abc:".
       helper.setText(R.id.tv_name,item.getName()+":");
       helper.setText(R.id.tv_content,item.getContent());
    }
}
