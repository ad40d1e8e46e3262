/*
 * Binds one homework row: the delete view is hidden, and the download view is reused as a status
 * label whose text follows the row's type.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.ZuoYeBean;

import java.util.List;

/**
 * Homework rows of a course: the task title and its state by type ("1" to upload, "2" to be
 * graded, anything else done).
 */
public class ZuoYeBiaoAdapter extends BaseQuickAdapter<ZuoYeBean.DataBean, BaseViewHolder> {

    public ZuoYeBiaoAdapter(int layoutResId, List<ZuoYeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuoYeBean.DataBean item) {
        helper.setText(R.id.title, item.getTitle());

        // Recycled rows may come from other uses of the layout, so both views have their
        // visibility set on every bind.
        helper.getView(R.id.delete).setVisibility(View.GONE);

        TextView download = helper.getView(R.id.download);
        download.setVisibility(View.VISIBLE);
        // type is compared as text; e.g. "3" or an empty string falls to the last branch and reads
        // as done.
        if (item.getType().equals("1")) {
            download.setText("待上传");
        } else if (item.getType().equals("2")) {
            download.setText("待批改");
        } else {
            download.setText("已完成");
        }
    }
}
