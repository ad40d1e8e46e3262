package com.example.zhongxdsproject.activity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.ShiJuanListBean;

import java.util.List;

/**
 * Students' homework rows: the homework title and the student's name; the checkbox of the shared
 * row layout is not used here.
 */
public class ShiJuanListAdapter extends BaseQuickAdapter<ShiJuanListBean.DataBean, BaseViewHolder> {

    public ShiJuanListAdapter(int layoutResId, List<ShiJuanListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiJuanListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_btn, item.getUser_name());
        helper.getView(R.id.checkbox).setVisibility(View.GONE);
    }
}
