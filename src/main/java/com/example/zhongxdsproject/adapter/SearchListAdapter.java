/*
 * Shows search results, each with a question-type tag, the question text and its source title. The
 * tag comes from getType: 1 to 5 map to single choice, multiple choice, true/false, short answer
 * and fill in the blank.
 */
package com.example.zhongxdsproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.SearchModel;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchModel.DataBean, BaseViewHolder> {


    public SearchListAdapter(int layoutResId, List<SearchModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DataBean item) {

        TextView tvTag = helper.getView(R.id.tv_tag);

        // Types outside 1 to 5 set no tag, so the recycled view keeps the tag of whichever row it
        // showed before.
        if (item.getType() == 1) {
            tvTag.setText("单选题");
        } else if (item.getType() == 2) {
            tvTag.setText("多选题");

        } else if (item.getType() == 3) {
            tvTag.setText("判断题");
        } else if (item.getType() == 4) {
            tvTag.setText("简答题");

        } else if (item.getType() == 5) {
            tvTag.setText("填空题");
        }


        TextView tvTitle = helper.getView(R.id.tv_title);


        TextView tvLaiyuan = helper.getView(R.id.tv_laiyuan);


        tvTitle.setText(item.getProblem());

        // The source is shown as "来源:" followed by getTitle, so a title of "X" shows as "来源:X".
        tvLaiyuan.setText("来源:" + item.getTitle());


    }


}
