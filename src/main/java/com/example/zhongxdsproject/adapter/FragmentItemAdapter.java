/*
 * Shows each category as a round image loaded by Glide plus its title text. It is used for a grid
 * or list of category entries.
 */
package com.example.zhongxdsproject.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.FragmentIndexModel;
import com.fanwe.library.view.CircleImageView;

import java.util.List;

public class FragmentItemAdapter extends BaseQuickAdapter<FragmentIndexModel.DataBean.CatBean, BaseViewHolder> {

    public FragmentItemAdapter(int layoutResId, List<FragmentIndexModel.DataBean.CatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentIndexModel.DataBean.CatBean bean) {
        CircleImageView circleImageView=helper.getView(R.id.im_ima);
        // mContext is BaseQuickAdapter's context. Glide binds the load to it and puts the result
        // into the CircleImageView from the row.
        Glide.with(mContext).load(bean.getImg()).into(circleImageView);
        helper.setText(R.id.tv_name,bean.getTitle());
    }

}
