/*
 * Fills course schedule rows with a title, a time, an optional progress text and a button. The
 * button's text and its tap depend on type: "1" means not started and only shows a toast, "2"
 * means live and opens the live viewer with the item's url, and any other type opens
 * HuiKanActivity for replay. The same type checks run in convert and in the tap handler, so the
 * label always matches the action.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.HuiKanActivity;
import com.example.zhongxdsproject.bean.KeChengBiaoBean;
import com.example.zhongxdsproject.ui.TXLiveAudienceActivity;
import com.example.zhongxdsproject.utils.MyToast;

import java.util.List;

public class KeChengBiaoAdapter extends BaseQuickAdapter<KeChengBiaoBean.DataBean, BaseViewHolder> {

  String course_school_id;
    public KeChengBiaoAdapter(int layoutResId, List<KeChengBiaoBean.DataBean> data,String course) {
        super(layoutResId, data);
        // Keeps the course value passed in by the caller.
        course_school_id = course;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengBiaoBean.DataBean item) {

        helper.getAdapterPosition();

        helper.setText(R.id.title, item.getTitle());

        TextView btn =
                helper.getView(R.id.btn);

        TextView time = helper.getView(R.id.time);

        TextView jindu = helper.getView(R.id.jindu);

        time.setText(item.getTime());

        // A null or empty progress clears the text, so a recycled row never shows another course's
        // progress.
        if (TextUtils.isEmpty(item.getProgress())) {
            jindu.setText("");
        } else {
            jindu.setText("已学" + item.getProgress());

        }

        // getType must not be null, because equals is called on it directly.
        if (item.getType().equals("1")) {
            btn.setText("未开课");
        } else if (item.getType().equals("2")) {
            btn.setText("直播中");
        } else {
            btn.setText("回看");
        }


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getType().equals("1")) {
                    MyToast.show(mContext,"未开课");
                } else if (item.getType().equals("2")) {

                    // The live viewer gets the url exactly as stored; it is not joined with "" as
                    // in the replay case.
                    mContext.startActivity(new Intent(mContext, TXLiveAudienceActivity.class).putExtra("url",item.getUrl()));
                } else {

                    Intent intent = new Intent(mContext, HuiKanActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Joining with "" means a null url arrives as the text null.
                    intent.putExtra("url", "" + item.getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
