/*
 * Fills one row per teacher. The two text fields are set directly, and the photo url goes to
 * Glide, which loads it into the row's ImageView.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.LaoShiJieShaoModel;

import java.util.List;

/**
 * One row per teacher: photo, name and introduction.
 */
public class LaoShiJieShaoAdapter extends BaseQuickAdapter<LaoShiJieShaoModel.DataBean, BaseViewHolder> {

    public LaoShiJieShaoAdapter(int layoutResId, List<LaoShiJieShaoModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaoShiJieShaoModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        ImageView iv = helper.getView(R.id.iv);
        // Loading into a recycled ImageView replaces any request still running for that view, so a
        // reused row does not show a stale photo.
        Glide.with(mContext).load(item.getImg()).into(iv);
    }
}
