/*
 * Fills a course card for each FaceBean: title, start and end times, current price, list price
 * with strike-through, count of people enrolled, and a type label. Both times go through
 * Utils.stampToDate and are joined with a hyphen.
 */
package com.example.zhongxdsproject.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.CurriculumModel;
import com.example.zhongxdsproject.utils.Utils;

import java.util.List;

public class CurriculumAdapter extends BaseQuickAdapter<CurriculumModel.DataBean.FaceBean,BaseViewHolder> {
    public CurriculumAdapter(int layoutResId, List<CurriculumModel.DataBean.FaceBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CurriculumModel.DataBean.FaceBean bean) {
        TextView tv_tag=helper.getView(R.id.tv_tag);
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_num=helper.getView(R.id.tv_num);
        TextView tv_content=helper.getView(R.id.tv_content);
        TextView tv_money1=helper.getView(R.id.tv_money1);
        TextView tv_money2=helper.getView(R.id.tv_money2);
        tv_title.setText(bean.getCourse_title());
        // Both ends are formatted the same way, giving a range such as "start-end".
        tv_content.setText(Utils.stampToDate(bean.getStart_time())+"-"+Utils.stampToDate(bean.getEnd_time()));
        tv_money1.setText("￥"+bean.getPrice());
        tv_money2.setText("￥"+bean.getCourse_price());
        // Paint.setFlags replaces the whole flag set of this TextView's paint with the single
        // strike-through flag, so the list price draws crossed out.
        tv_money2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The count is placed inside fixed Chinese text, so a num of 12 reads "已有12人开通".
        tv_num.setText("已有"+bean.getNum()+"人开通");
        // The raw type string is shown as the tag text, so it must be text and not a resource id.
        tv_tag.setText(bean.getType());
        if (bean.getType().equals("1")){
        }else if (bean.getType().equals("2")){
        }
    }
}
