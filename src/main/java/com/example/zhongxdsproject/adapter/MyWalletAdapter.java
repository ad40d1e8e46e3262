/*
 * Lists wallet records, each with a type, a time and an amount, copying each field straight into
 * its text view with no formatting.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MyWalletModel;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<MyWalletModel.DataBean.WalletBean, BaseViewHolder> {


    public MyWalletAdapter(int layoutResId, List<MyWalletModel.DataBean.WalletBean> data) {

        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletModel.DataBean.WalletBean item) {

        helper.setText(R.id.tv_title, item.getType());

        helper.setText(R.id.tv_time, item.getTime());
        // The amount goes to setText as it comes from getWallet_money, with no currency sign or
        // rounding added here.
        helper.setText(R.id.tv_money, item.getWallet_money());


    }

}
