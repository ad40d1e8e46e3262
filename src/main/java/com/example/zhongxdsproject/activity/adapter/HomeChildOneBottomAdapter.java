/*
 * Fills a row for each bottom-section entry: the accuracy, the title and a done/total count, plus
 * a label that shows only when is_use is 1.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.HomeChildBottomBean;

import java.util.List;

/**
 * 低层
 */
public class HomeChildOneBottomAdapter extends BaseQuickAdapter<HomeChildBottomBean.DataBean, BaseViewHolder> {

    public HomeChildOneBottomAdapter(int layoutResId, List<HomeChildBottomBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChildBottomBean.DataBean item) {

        helper.setText(R.id.tv_zhengquelv,item.getAccuracy());
        helper.setText(R.id.tv_desc,item.getTitle());
        // For example, 3 done out of 10 shows as "3/10".
        helper.setText(R.id.tv_num,item.getDone()+"/"+item.getCount());


        TextView tv_agein = helper.getView(R.id.tv_agein);

        // Both branches set the visibility, because a recycled row would otherwise keep the label
        // state of its earlier entry.
        if (item.getIs_use() == 1) {
            tv_agein.setVisibility(View.VISIBLE);
        }else {
            tv_agein.setVisibility(View.GONE);
        }


    }
}
