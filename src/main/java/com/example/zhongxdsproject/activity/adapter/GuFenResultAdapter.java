/*
 * Fills one ranking row per result entry: a rank counted from 1, the score, the user's name and an
 * avatar that Glide loads into a RoundImageView.
 */
package com.example.zhongxdsproject.activity.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.GuFenResultBean;
import com.example.zhongxdsproject.view.RoundImageView;

import java.util.List;

public class GuFenResultAdapter extends BaseQuickAdapter<GuFenResultBean.DataBean.ListBean, BaseViewHolder> {




    public GuFenResultAdapter(int layoutResId, List<GuFenResultBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuFenResultBean.DataBean.ListBean item) {

        // Adapter positions start at 0, so the first row shows 1 and the tenth row shows 10.
        helper.setText(R.id.tv_num,""+(helper.getAdapterPosition()+1));
        // Joining with "" makes a String, so setText takes it as text whatever type the getter
        // returns.
        helper.setText(R.id.tv_score,""+item.getBranch());
        helper.setText(R.id.tv_name,""+item.getUser_name());

        RoundImageView iv_head = helper.getView(R.id.iv_head);

        // Glide loads the image in the background and sets it on the view when it arrives, using
        // the adapter's context.
        Glide.with(mContext).load(item.getImg()).into(iv_head);

    }




}
