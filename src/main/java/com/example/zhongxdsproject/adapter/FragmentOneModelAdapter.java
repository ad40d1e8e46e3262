/*
 * Draws each mode option as a chip: white text on the button_fense_bg background when chosen,
 * black text on the framed background otherwise. The label is the mode string.
 */
package com.example.zhongxdsproject.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.InitActModel;

import java.util.List;

public class FragmentOneModelAdapter extends BaseQuickAdapter<InitActModel.DataBean.ModeBean,BaseViewHolder> {

    public FragmentOneModelAdapter(int layoutResId, List<InitActModel.DataBean.ModeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitActModel.DataBean.ModeBean bean) {
        TextView textView=helper.getView(R.id.tv_content);
        // Both branches set color and background, so a reused view loses the look of its previous
        // item. Selection comes only from the bean's isChoose.
        if (bean.isChoose()){
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.button_fense_bg);
        }else {
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.drawable.button_kuang_fahui_bg);
        }
        textView.setText(bean.getMode());
    }

}
