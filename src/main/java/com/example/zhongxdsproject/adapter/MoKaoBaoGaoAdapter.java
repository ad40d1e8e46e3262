/*
 * Lists mock-exam report rows with a title and the exam time. The time gets the prefix "模考时间:",
 * for example "模考时间:2" for a time value of "2".
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MoKaoBaoGaoModel;

import java.util.List;

public class MoKaoBaoGaoAdapter extends BaseQuickAdapter<MoKaoBaoGaoModel.DataBean, BaseViewHolder> {


    public MoKaoBaoGaoAdapter(int layoutResId, List<MoKaoBaoGaoModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoKaoBaoGaoModel.DataBean item) {


        helper.setText(R.id.tv_title, item.getTitle());
        // A null time is joined as the text "null", so the label still has its prefix.
        helper.setText(R.id.tv_time, "模考时间:" + item.getTime());


    }


}
