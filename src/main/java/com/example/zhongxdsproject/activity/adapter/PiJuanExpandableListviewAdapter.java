/*
 * Feeds an ExpandableListView from a list of groups, each with its own child list: counts, items
 * and views all read data by position, so they agree as long as data is unchanged. Group rows show
 * the title and an arrow chosen by the expanded flag; child rows show the child's title. View
 * holders kept as view tags let recycled rows skip findViewById.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.PiJuanListBean;

import java.util.List;

/**
 * Grading groups (title) with their papers (child titles), in the order of data, since
 * PiJuanListActivity indexes data with the clicked positions.
 */
public class PiJuanExpandableListviewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Kept by reference, not copied, so changes made to the caller's list show after the adapter
     * is notified.
     */
    private List<PiJuanListBean.DataBean> data;

    public PiJuanExpandableListviewAdapter(Context context, List<PiJuanListBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getChild() list is empty expands to no rows.
        return data.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so group ids are unique, while child ids repeat in
        // each group (0, 1, ...).
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // With position-based ids, an id keeps naming the same item only while the order of data
        // does not change.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means a new row: inflate it and store the holder as its tag;
        // otherwise the recycled row's holder is reused and only its contents are reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent_item, parent, false);
            holder = new GroupViewHolder();
            holder.parent_textview_id = convertView.findViewById(R.id.parent_textview_id);
            holder.parent_image = convertView.findViewById(R.id.parent_image);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.parent_textview_id.setText(data.get(groupPosition).getTitle());
        // up2 = expanded, up1 = collapsed
        holder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, isExpanded ? R.mipmap.up2 : R.mipmap.up1));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Child rows follow the same recycling pattern, with a holder for their one text view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_chidren_item, parent, false);
            holder = new ChildViewHolder();
            holder.chidren_item = convertView.findViewById(R.id.chidren_item);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.chidren_item.setText(data.get(groupPosition).getChild().get(childPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // ExpandableListView delivers child clicks only when this returns true, which the clicks
        // on papers depend on.
        return true;
    }

    static class GroupViewHolder {
        TextView parent_textview_id;
        ImageView parent_image;
    }

    static class ChildViewHolder {
        TextView chidren_item;
    }
}
