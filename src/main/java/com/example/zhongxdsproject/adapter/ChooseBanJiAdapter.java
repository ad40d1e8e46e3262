/*
 * Binds class choices: each row shows the class title, and its container's background shows
 * whether the item is marked chosen.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.ChooseSchoolModel;

import java.util.List;

public class ChooseBanJiAdapter extends BaseQuickAdapter<ChooseSchoolModel.DataBean.ChildrenBean, BaseViewHolder> {
    public ChooseBanJiAdapter(int layoutResId, @Nullable List<ChooseSchoolModel.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSchoolModel.DataBean.ChildrenBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        LinearLayout linearLayout = helper.getView(R.id.ln_tag);

        textView.setText(item.getClass_title());
        // The chosen state lives on each item and is only read here; both branches set a
        // background so recycled rows are reset.
        if (item.isChoose()) {
            linearLayout.setBackgroundResource(R.drawable.button_basecolor_bg);
        } else {
            linearLayout.setBackgroundResource(R.drawable.circlr_white_bg);
        }
    }
}
