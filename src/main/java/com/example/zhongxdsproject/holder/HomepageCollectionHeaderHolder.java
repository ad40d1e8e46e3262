/*
 * Holds a header row's title text, open image, tag container, second text view and choose image.
 * Each view is found by id in the item view when the holder is constructed, so an adapter can bind
 * them without repeated lookups.
 */
package com.example.zhongxdsproject.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;

public class HomepageCollectionHeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView openView;
    public RelativeLayout re_tag;
    public TextView tv_agein;
    public ImageView im_choose;

    public HomepageCollectionHeaderHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    /**
     * This runs after super(itemView), which assigns itemView; any id missing from the layout
     * leaves its field null.
     */
    private void initView() {
        titleView = itemView.findViewById(R.id.tv_title);
        openView = itemView.findViewById(R.id.tv_open);
        re_tag = itemView.findViewById(R.id.re_tag);
        tv_agein = itemView.findViewById(R.id.tv_agein);
        im_choose = itemView.findViewById(R.id.im_choose);
    }
}
