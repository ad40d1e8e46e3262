/*
 * Binds teacher course items into list rows, showing each item's title and a check-in label chosen
 * from its start value.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.TeacherChooseModel;

import java.util.List;

public class TeacherChooseAdapter extends BaseQuickAdapter<TeacherChooseModel.DataBean, BaseViewHolder> {

    public TeacherChooseAdapter(int layoutResId, List<TeacherChooseModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherChooseModel.DataBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView tag = helper.getView(R.id.tv_tag);
        name.setText(item.getTitle());
        // getStart() must be non-null; "1" selects the end-of-class label, "开启打卡" selects the
        // start-of-class label, and any other value leaves the tag text unchanged.
        if (item.getStart().equals("1")) {
            tag.setText("下课打卡");
        } else if (item.getStart().equals("开启打卡")) {
            tag.setText("上课打卡");
        }
    }
}
