/*
 * Draws each type entry as a chip that looks chosen or not based on the bean's isChoose flag. It
 * uses the same green text, background and title scheme as the subject children.
 */
package com.example.zhongxdsproject.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.LeiXingModel;

import java.util.List;

public class FragmentOneLeiXingAdapter extends BaseQuickAdapter<LeiXingModel.DataBean,BaseViewHolder> {

    public FragmentOneLeiXingAdapter(int layoutResId, List<LeiXingModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeiXingModel.DataBean bean) {
        TextView textView=helper.getView(R.id.tv_content);
        // The chosen state is read from the bean on every bind. To change a chip, flip isChoose
        // and refresh the adapter, since the view keeps no state of its own.
        if (bean.isChoose()){
            textView.setTextColor(Color.parseColor("#68db96"));
            textView.setBackgroundResource(R.drawable.button_fense_bg_new);
        }else {
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.drawable.button_kuang_fahui_bg);
        }
        textView.setText(bean.getTitle());
    }

}
