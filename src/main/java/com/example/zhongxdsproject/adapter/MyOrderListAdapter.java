/*
 * Shows order rows with the order number, the course title, the amount paid, a done or not-done
 * status and a delete button. Deleting is handed to an AdapterDeteleCallBack along with the row's
 * current adapter position. The adapter never changes its own list.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.AdapterDeteleCallBack;
import com.example.zhongxdsproject.model.MyOrderListModel;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListModel.DataBean, BaseViewHolder> {

    /**
     * The delete handler. It must be set through setAdapterDeteleCallBack before any delete tap,
     * because the click listener calls it directly.
     */
    AdapterDeteleCallBack adapterDeteleCallBack;

    public void setAdapterDeteleCallBack(AdapterDeteleCallBack adapterDeteleCallBack) {
        this.adapterDeteleCallBack = adapterDeteleCallBack;
    }

    public MyOrderListAdapter(int layoutResId, List<MyOrderListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListModel.DataBean item) {

        helper.setText(R.id.tv_ordernum, "订单编号:" + item.getOrder_sn());

        // Appending "" turns the title into a String, so a null title shows as "null".
        helper.setText(R.id.tv_ordertitle, item.getCourse_title() + "");

        // The price is joined after the label "实付款:", so a price of 99 shows as "实付款:99".
        helper.setText(R.id.tv_ordermoney, "实付款:" + item.getPrice());

        TextView textView = helper.getView(R.id.tv_ifinish);

        // Only an is_end value of 1 shows "已完成". Every other value shows "未完成".
        if (item.getIs_end() == 1) {

            textView.setText("已完成");

        } else {

            textView.setText("未完成");
        }


        TextView tvDetele=helper.getView(R.id.tv_delete);

        tvDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens, so the value passed on matches
                // the row's place at that moment. It is -1 if the row has already left the
                // adapter.
                adapterDeteleCallBack.delete(helper.getAdapterPosition());
            }
        });


    }


}
