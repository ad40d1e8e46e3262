/*
 * Shows child categories in a list that has at most one row, an item_home layout whose grid holds
 * every child. setData stores the child list and a category title, then asks the list to redraw.
 * Each getView call builds a new ChooseGangweiHomeItemAdapter from that list and title and puts it
 * on the row's grid, which lays out one cell per child.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.GufenBean;
import com.example.zhongxdsproject.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ChooseGangweiHomeAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so that the size checks work before setData is first called.
     */
    private List<GufenBean.DataBean.CatBean.ChildBean> foodDatas = new ArrayList<>();
    private Context context;
    /**
     * Passed on to the grid adapter, which puts it in front of the chosen child's title.
     */
    private String catTitle;

    public ChooseGangweiHomeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // A list with items gives one row; an empty or null one gives none, as getView builds the
        // row only from items.
        if(foodDatas != null && foodDatas.size() != 0){

            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHold viewholder=null;
        // With no items, the passed-in view is returned as it is; getCount reports zero in that
        // case.
        if(foodDatas.size() != 0){
            // Holder pattern: a new row is inflated and its holder kept in the tag, and a recycled
            // row takes its holder back from the tag, which avoids repeated findViewById calls.
            if(view==null){

                view = View.inflate(context, R.layout.item_home, null);
                viewholder=new ViewHold();
                viewholder.gridView = view.findViewById(R.id.gridView);
                viewholder.blank = view.findViewById(R.id.blank);
                viewholder.type_ll = view.findViewById(R.id.type_ll);
                view.setTag(viewholder);
            }else {
                viewholder=(ViewHold) view.getTag();
            }

            // A fresh grid adapter on every bind means the grid always shows the current list and
            // title, even on a recycled row.
            ChooseGangweiHomeItemAdapter chooseGangweiHomeItemAdapter = new ChooseGangweiHomeItemAdapter(context,foodDatas,catTitle);
            viewholder.gridView.setAdapter(chooseGangweiHomeItemAdapter);

        }
        return view;
    }


    private static class ViewHold {
        private TextView blank;
        private LinearLayout type_ll;
        private GridViewForScrollView gridView;
    }


    /**
     * Keeps the caller's list object, not a copy, and notifyDataSetChanged makes the list call
     * getCount and getView again.
     */
    public void setData(List<GufenBean.DataBean.CatBean.ChildBean> childBeans,String catTitle){
        foodDatas = childBeans;
        this.catTitle = catTitle;
        notifyDataSetChanged();
    }
}
