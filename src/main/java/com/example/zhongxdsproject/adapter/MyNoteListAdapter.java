/*
 * Lists notes with a time, a title, the note text and a selection icon. Each item's isChoose value
 * drives the icon: 1 hides it, 2 shows it selected and 3 shows it not selected. A tap toggles the
 * value on the item and rebinds every row.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MyNoteModel;

import java.util.List;

public class MyNoteListAdapter extends BaseQuickAdapter<MyNoteModel.DataBean, BaseViewHolder> {


    public MyNoteListAdapter(int layoutResId, List<MyNoteModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoteModel.DataBean item) {

        helper.setText(R.id.tv_time, item.getTime());

        // The title text is set with the prefix "时间:" in front of getTitle.
        helper.setText(R.id.tv_title,  "时间:" + item.getTitle());

        helper.setText(R.id.tv_conotent,  item.getContent());

        ImageView imageView = helper.getView(R.id.im_choose);


        // Values other than 1, 2 and 3 leave the icon as the recycled view last had it.
        if (item.getIsChoose() == 1) {

            // INVISIBLE keeps the icon's space in the layout, so turning selection mode on or off
            // does not shift the rest of the row.
            imageView.setVisibility(View.INVISIBLE);

            imageView.setImageResource(R.mipmap.choose_falsw);

        } else if (item.getIsChoose() == 2) {
            imageView.setImageResource(R.mipmap.choose_ture);

            imageView.setVisibility(View.VISIBLE);

        } else if (item.getIsChoose() == 3) {
            imageView.setImageResource(R.mipmap.choose_falsw);

            imageView.setVisibility(View.VISIBLE);
        }


        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A tap moves 2 to 3 and moves any other value to 2. So a tap on a row in mode 1
                // selects it, although its icon is hidden while the value is 1.
                if (item.getIsChoose() == 2) {
                    item.setIsChoose(3);
                } else {
                    item.setIsChoose(2);
                }
                // notifyDataSetChanged rebinds every visible row, so each icon is drawn again from
                // its item's stored isChoose value.
                notifyDataSetChanged();
            }
        });


    }


}
