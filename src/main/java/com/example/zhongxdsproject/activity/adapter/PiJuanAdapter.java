/*
 * Fills exam review rows with the student's name after a fixed label, the paper's title and an
 * avatar loaded with Glide.
 */
package com.example.zhongxdsproject.activity.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.PiJuanBean;
import com.example.zhongxdsproject.view.RoundImageView;

import java.util.List;

/**
 * 批阅试卷适配器
 */
public class PiJuanAdapter extends BaseQuickAdapter<PiJuanBean.DataBean, BaseViewHolder> {

    public PiJuanAdapter(int layoutResId, List<PiJuanBean.DataBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PiJuanBean.DataBean item) {

        helper.getAdapterPosition();

        // Joining with strings turns a null name or title into the text null.
        helper.setText(R.id.name,"姓名 : "+item.getUser_name());
        helper.setText(R.id.title,""+item.getTitle());


        RoundImageView image = helper.getView(R.id.image);

        // The image is loaded in the background and put into the round view when it is ready.
        Glide.with(mContext).load(item.getImg()).into(image);




    }
}
