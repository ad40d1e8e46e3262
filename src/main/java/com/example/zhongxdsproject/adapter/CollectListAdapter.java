/*
 * Shows each collected course as a row with its title and its creation time, which gets a fixed
 * "时间:" prefix.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.CollectModel;

import java.util.List;

public class CollectListAdapter extends BaseQuickAdapter<CollectModel.DataBean, BaseViewHolder> {

    public CollectListAdapter(int layoutResId, List<CollectModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectModel.DataBean bean) {
        helper.setText(R.id.tv_name,bean.getCourse_title());
        // The raw create_time value is shown as it comes in, with no date formatting.
        helper.setText(R.id.tv_time,"时间:"+bean.getCreate_time());

    }
}
