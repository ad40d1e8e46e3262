/*
 * Drives an ExpandableListView from two parallel lists: group titles, and for each group a list of
 * child beans. Group rows show the title and an arrow icon picked from the expanded flag. Child
 * rows show only each bean's title. Both row types reuse inflated views through small holder
 * objects stored in the view tag.
 */
package com.example.zhongxdsproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.BaoGaoBean;

import java.util.ArrayList;

public class ExpandableListviewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group titles. Index i here pairs with index i in childs, so both lists must keep the same
     * length and order.
     */
    private ArrayList<String> groups;
    /**
     * One child list per group, matched by position. An empty inner list gives that group zero
     * children.
     */
    private ArrayList<ArrayList<BaoGaoBean.DataBean.CatBean.ChildBean>> childs;

    public ExpandableListviewAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<BaoGaoBean.DataBean.CatBean.ChildBean>> childs) {
        this.context=context;
        this.groups=groups;
        this.childs=childs;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childs.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child's title string, not the bean itself. Callers of getChild get text
        // only.
        return childs.get(groupPosition).get(childPosition).getTitle();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just the positions, so a group's id changes if the list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the list place the row itself while still
            // using the parent's layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_parent_item, parent,false);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.parent_textview_id = convertView.findViewById(R.id.parent_textview_id);
            groupViewHolder.parent_image = convertView.findViewById(R.id.parent_image);
            // The holder is kept in the view tag, so later binds of a recycled row skip
            // findViewById.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.parent_textview_id.setText(groups.get(groupPosition));
        // Runs on every bind, so a recycled row always gets the arrow for its current state: up2
        // when expanded, up1 when collapsed.
        if (isExpanded) {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.up2));
        } else {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.up1));
        }

        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // Child rows follow the same inflate-once, tag-holder pattern as group rows, with one
            // TextView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_chidren_item, parent,false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.chidren_item = convertView.findViewById(R.id.chidren_item);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Reads the same bean as getChild, so the row text and getChild stay in step.
        childViewHolder.chidren_item.setText(childs.get(groupPosition).get(childPosition).getTitle());
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows get selection and child-click callbacks from the list.
        return true;
    }

    /**
     * Caches the two views of a group row so binding does only setText and setImageDrawable.
     */
    static class GroupViewHolder {
        TextView parent_textview_id;
        ImageView parent_image;
    }


    static class ChildViewHolder {
        TextView chidren_item;
    }

}
