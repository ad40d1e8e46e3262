/*
 * Lists downloaded items with a title, a time and a selection icon that the user can toggle. Each
 * item's isChoose value sets the icon's state: 1 means selection mode is off, 2 means selected and
 * 3 means not selected. A tap changes that value on the data item and then rebinds the whole list.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.MyDownLoadModel;

import java.util.List;

public class MyDownLoadAdapter extends BaseQuickAdapter<MyDownLoadModel.DataBean, BaseViewHolder> {


    public MyDownLoadAdapter(int layoutResId, List<MyDownLoadModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDownLoadModel.DataBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());

        ImageView imageView = helper.getView(R.id.im_choose);


        if (item.getIsChoose() == 1) {

            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so rows keep the same
            // shape when selection mode is turned on or off.
            imageView.setVisibility(View.INVISIBLE);

            imageView.setImageResource(R.mipmap.choose_falsw);

        } else if (item.getIsChoose() == 2) {
            imageView.setImageResource(R.mipmap.choose_ture);

            imageView.setVisibility(View.VISIBLE);

        } else if (item.getIsChoose() == 3) {
            imageView.setImageResource(R.mipmap.choose_falsw);

            imageView.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind, so the item it captures is always the row's
        // current item, even after the view is recycled.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A tap on a selected item (2) sets it to 3, and a tap on any other value,
                // including 1, sets it to 2. The new state lives in the data item, so a later
                // rebind shows it.
                if (item.getIsChoose() == 2) {
                    item.setIsChoose(3);
                } else {
                    item.setIsChoose(2);
                }
                // Rebinding every row, and not just this one, keeps each row's icon in step with
                // its item's isChoose value.
                notifyDataSetChanged();
            }
        });


    }


}
