/*
 * Shows logistics rows with a course title, a time, a done or not-done status and a delete button.
 * The adapter does not remove rows itself. A tap on delete hands the row's position to the
 * AdapterDeteleCallBack, which decides what happens next.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.callback.AdapterDeteleCallBack;
import com.example.zhongxdsproject.model.MyLogisticsModel;

import java.util.List;

public class MyLogisticsListAdapter extends BaseQuickAdapter<MyLogisticsModel.DataBean, BaseViewHolder> {

    /**
     * Receives delete taps. It is only set through setAdapterDeteleCallBack and has no default.
     */
    AdapterDeteleCallBack adapterDeteleCallBack;

    public void setAdapterDeteleCallBack(AdapterDeteleCallBack adapterDeteleCallBack) {
        this.adapterDeteleCallBack = adapterDeteleCallBack;
    }


    public MyLogisticsListAdapter(int layoutResId, List<MyLogisticsModel.DataBean> data) {

        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogisticsModel.DataBean item) {

        helper.setText(R.id.tv_logtitle, item.getCourse_title());

        helper.setText(R.id.tv_logtime, item.getTime());


        TextView tvIsend = helper.getView(R.id.tv_isend);

        // Only an is_end value of 1 counts as done ("已完成"). Every other value, 0 or anything else,
        // shows "未完成".
        if (item.getIs_end() == 1) {

            tvIsend.setText("已完成");
        } else {

            tvIsend.setText("未完成");
        }


        helper.setText(R.id.tv_logtitle, item.getCourse_title());


        TextView tvDelete = helper.getView(R.id.tv_delete);


        // The listener calls the callback with no null check, so setAdapterDeteleCallBack must be
        // called before the user can tap delete.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays right after rows above it are inserted or removed. It can be -1
                // (RecyclerView.NO_POSITION) while the row is being removed.
                adapterDeteleCallBack.delete(helper.getAdapterPosition());
            }
        });


    }


}
