/*
 * Shows a list of banner items, each as an image in a rounded image view. BaseQuickAdapter
 * inflates the layout passed to the constructor and calls convert once for each row it binds.
 */
package com.example.zhongxdsproject.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.HuoDongModel;
import com.example.zhongxdsproject.view.RoundImageView;

import java.util.List;

public class HuoDongListAdapter extends BaseQuickAdapter<HuoDongModel.DataBean.BannerBean, BaseViewHolder> {


    public HuoDongListAdapter(int layoutResId, List<HuoDongModel.DataBean.BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoDongModel.DataBean.BannerBean item) {

        RoundImageView imageView = helper.getView(R.id.im_ima);

        // Glide loads the value of getBanner_img in the background and puts it into the row's
        // image view, tied to the lifecycle of the adapter's context.
        Glide.with(mContext).load(item.getBanner_img()).into(imageView);


    }
}
