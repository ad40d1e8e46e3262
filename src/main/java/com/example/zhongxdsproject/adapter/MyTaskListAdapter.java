/*
 * Lists tasks and shows each one through one of two panels in the row layout. getIs_do picks the
 * panel. "1" and "2" show the not-finished panel with a status button, and any other value shows
 * the finished panel.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MyTaskModel;

import java.util.List;

public class MyTaskListAdapter extends BaseQuickAdapter<MyTaskModel.DataBean, BaseViewHolder> {


    public MyTaskListAdapter(int layoutResId, List<MyTaskModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskModel.DataBean item) {


        RelativeLayout finished = helper.getView(R.id.rl_finish);

        TextView finishName = helper.getView(R.id.finish_name);


        LinearLayout llFinished = helper.getView(R.id.ll_finish);


        RelativeLayout rlUnFinished = helper.getView(R.id.rl_unfinish);


        TextView unName = helper.getView(R.id.un_finish_name);


        LinearLayout llUnFinished = helper.getView(R.id.ll_unfinish);

        TextView tvBtn = helper.getView(R.id.tv_unfinish_btn);


        // equals is called on the value itself, so getIs_do must not be null. The comparison is
        // between strings, so "01" and " 1" do not match "1".
        if (item.getIs_do().equals("1")) {

            finished.setVisibility(View.GONE);
            rlUnFinished.setVisibility(View.VISIBLE);
            // "待上传" appears for code "1" and "待批改" for code "2". The button text is set only in
            // these two cases, but in the finished case its panel is hidden anyway.
            tvBtn.setText("待上传");

        } else if (item.getIs_do().equals("2")) {

            finished.setVisibility(View.GONE);
            rlUnFinished.setVisibility(View.VISIBLE);
            tvBtn.setText("待批改");
        } else {
            // Any other value, for example "3" or "", shows the finished panel and hides the other
            // one.
            finished.setVisibility(View.VISIBLE);
            rlUnFinished.setVisibility(View.GONE);


        }

        // The title is set on both panels, so whichever panel is visible shows it without a
        // further check.
        unName.setText(item.getTitle());

        finishName.setText(item.getTitle());

    }


}
