/*
 * Binds the answer sheet grid: each cell shows its number on a circle whose drawable is chosen by
 * the item's colortag, "1", "2" or "3".
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.AnswersheetModel;

import java.util.List;

public class AnswersheetAdapter extends BaseQuickAdapter<AnswersheetModel, BaseViewHolder> {
    public AnswersheetAdapter(int layoutResId, @Nullable List<AnswersheetModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswersheetModel item) {

        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getNum());

        // A null colortag throws here. Any other tag sets no background, so a recycled cell keeps
        // whatever circle it showed before.
        if (item.getColortag().equals("1")) {
            tv_num.setBackgroundResource(R.drawable.circle_one_bg);

        } else if (item.getColortag().equals("2")) {
            tv_num.setBackgroundResource(R.drawable.circle_two_bg);

        } else if (item.getColortag().equals("3")) {
            tv_num.setBackgroundResource(R.drawable.circle_three_bg);

        }


    }
}
