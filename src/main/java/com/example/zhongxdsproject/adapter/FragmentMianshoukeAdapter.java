/*
 * Fills a class row with the course title, a time string, the next class time after a fixed
 * prefix, and a label chosen from the entry's numeric tag.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MianshoubanModel;

import java.util.List;

public class FragmentMianshoukeAdapter extends BaseQuickAdapter<MianshoubanModel.DataBean, BaseViewHolder> {

    public FragmentMianshoukeAdapter(int layoutResId, List<MianshoubanModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MianshoubanModel.DataBean bean) {
        helper.setText(R.id.tv_title,bean.getCourse_title());
        helper.setText(R.id.tv_time,bean.getTime());
        // start_time is added as it comes, with no date formatting, after the "下次上课时间" prefix.
        helper.setText(R.id.tv_downtime,"下次上课时间"+bean.getStart_time());

        TextView textid=helper.getView(R.id.tv_tag);
        // Tags 1, 2 and 3 map to the face-to-face, live and replay labels. Any other tag leaves
        // whatever text the recycled view last had.
        if (bean.getTag()==1){
            textid.setText("面授班");
        }else if (bean.getTag()==2){
            textid.setText("直播课");
        }else if (bean.getTag()==3){
            textid.setText("回放课");
        }
    }

}
