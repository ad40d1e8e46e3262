/*
 * Binds the report's answer numbers and marks each one with a right or wrong background picture
 * according to its is_ture value.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.BaoGaoBean;

import java.util.List;

public class BaoGaoAnswerAdapter extends BaseQuickAdapter<BaoGaoBean.DataBean.LtemDataBean, BaseViewHolder> {
    public BaoGaoAnswerAdapter(int layoutResId, @Nullable List<BaoGaoBean.DataBean.LtemDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoGaoBean.DataBean.LtemDataBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getNum());
        // "2" selects the wrong background and "1" the right one; any other value, or null, which
        // throws here, leaves the recycled view's earlier background.
        if (item.getIs_ture().equals("2")) {
            tv_num.setBackgroundResource(R.mipmap.pic_baogao_wrong_bg);
        } else if (item.getIs_ture().equals("1")) {
            tv_num.setBackgroundResource(R.mipmap.pic_baogao_right_bg);
        }


    }
}
