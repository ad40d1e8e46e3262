/*
 * Holds the description, tag container and second text view of a list row, finding each once by id
 * when the holder is built. Binding code can then set them directly without further lookups.
 */
package com.example.zhongxdsproject.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;

public class HomepageCollectionDescHolder extends RecyclerView.ViewHolder {
    public TextView descView;
    public RelativeLayout re_childrentag;
    public TextView tv_agein;

    public HomepageCollectionDescHolder(@NonNull View itemView) {
        super(itemView);
        initView();

    }

    /**
     * findViewById returns null for an id the item layout lacks, so a field can be null for other
     * layouts.
     */
    private void initView() {
        descView = itemView.findViewById(R.id.tv_desc);
        re_childrentag = itemView.findViewById(R.id.re_childrentag);
        tv_agein = itemView.findViewById(R.id.tv_agein);
    }
}
