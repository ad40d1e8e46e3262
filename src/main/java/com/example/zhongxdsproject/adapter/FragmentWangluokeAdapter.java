/*
 * Fills an online class row with the course title, a time string, and the next class time after a
 * fixed prefix.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.WangluokeModel;

import java.util.List;

public class FragmentWangluokeAdapter extends BaseQuickAdapter<WangluokeModel.DataBean, BaseViewHolder> {

    public FragmentWangluokeAdapter(int layoutResId, List<WangluokeModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WangluokeModel.DataBean bean) {
        helper.setText(R.id.tv_title,bean.getCourse_title());
        helper.setText(R.id.tv_time,bean.getTime());
        // start_time is shown raw, with no date formatting, after the "下次上课时间" prefix.
        helper.setText(R.id.tv_downtime,"下次上课时间"+bean.getStart_time());
        ImageView imageView=helper.getView(R.id.im_tag);
    }

}
