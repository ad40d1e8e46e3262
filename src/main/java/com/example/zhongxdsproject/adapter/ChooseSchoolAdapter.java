/*
 * Binds school choices: each row shows the school name and a checked or unchecked icon taken from
 * the item's chosen flag.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.ChooseSchoolModel;

import java.util.List;

public class ChooseSchoolAdapter extends BaseQuickAdapter<ChooseSchoolModel.DataBean, BaseViewHolder> {
    public ChooseSchoolAdapter(int layoutResId, @Nullable List<ChooseSchoolModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSchoolModel.DataBean item) {

        TextView textView = helper.getView(R.id.tv_schoolname);
        textView.setText(item.getSchool_name());

        ImageView imageView = helper.getView(R.id.im_choose);

        // Both branches set an icon, so a recycled row never keeps the previous item's check mark;
        // the flag is only read here.
        if (item.isChoose()){
            imageView.setImageResource(R.mipmap.choosecheck_fture);
        }else {
            imageView.setImageResource(R.mipmap.choosecheck_false);

        }


    }
}
