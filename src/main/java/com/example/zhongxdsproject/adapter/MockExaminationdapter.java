/*
 * Shows mock-exam rows with a title, an exam time, an enrolment badge and an enrolment count.
 * getIs_enroll picks both the badge text and its background image, and getCount fills the count
 * sentence.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MockExaminationModel;

import java.util.List;

public class MockExaminationdapter extends BaseQuickAdapter<MockExaminationModel.DataBean, BaseViewHolder> {


    public MockExaminationdapter(int layoutResId, List<MockExaminationModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockExaminationModel.DataBean item) {


        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvTag=helper.getView(R.id.tv_tag);
        TextView tvPeonum=helper.getView(R.id.tv_peonum);



        tvTitle.setText(item.getTitle());
        tvTime.setText("考试时间:"+item.getTime());

        // Only the codes 1, 2 and 3 restyle the badge. Any other value leaves the text and
        // background that the recycled view held from an earlier row.
        if(item.getIs_enroll()==1){
            tvTag.setText("已报名");
            tvTag.setBackgroundResource(R.mipmap.baoming2);
        }else if(item.getIs_enroll()==2){
            tvTag.setText("报名");
            tvTag.setBackgroundResource(R.mipmap.baoming1);
        }else if(item.getIs_enroll()==3){
            // Code 3 uses the same background as code 2 ("报名"), so the two differ only in their
            // text.
            tvTag.setText("进入考场");
            tvTag.setBackgroundResource(R.mipmap.baoming1);
        }

        // A count of 12 gives "已有12人报名".
        tvPeonum.setText("已有"+item.getCount()+"人报名");


    }


}
