/*
 * Lays out a sectioned RecyclerView: each DataBean is a header showing its title, question count,
 * expand arrow and choice marker, and its children are item rows beneath it. Expansion is kept per
 * section index in a SparseBooleanArray. getItemCountForSection reports zero rows for a collapsed
 * section, so tapping a header to flip the flag and calling notifyDataSetChanged shows or hides
 * its children. Data comes through setData, and taps on child rows go to the listener set by
 * setOnItemClick.
 */
package com.example.zhongxdsproject.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.holder.HomepageCollectionDescHolder;
import com.example.zhongxdsproject.holder.HomepageCollectionHeaderHolder;
import com.example.zhongxdsproject.model.CollectionModel;
import com.example.zhongxdsproject.view.newtree.HotelUtils;
import com.example.zhongxdsproject.view.newtree.SectionedRecyclerViewAdapter;

import java.util.List;

public class HomepageCollectionAdapter extends SectionedRecyclerViewAdapter<HomepageCollectionHeaderHolder,HomepageCollectionDescHolder,RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private SparseBooleanArray mBooleanMap;//保存section展开或者折叠状态的map
    /**
     * Holds the sections in display order. Header and item binds both index into it by section and
     * position.
     */
    public List<CollectionModel.DataBean> allTagList;
    private OnItemClickListener onItemClickListener;

    public HomepageCollectionAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Swaps in a new list and redraws everything. mBooleanMap is not reset, so expansion state
     * stays tied to section indexes across data changes.
     */
    public void setData(List<CollectionModel.DataBean> allTagList){
        this.allTagList=allTagList;
        this.notifyDataSetChanged();
    }

    /**
     * Null or empty data, as HotelUtils.isEmpty judges it, gives no sections, so no other counting
     * method is called.
     */
    @Override
    protected int getSectionCount() {
        // 获取section的数量
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    /**
     * A collapsed section reports 0 rows, and an expanded one reports its full child count. For
     * example, 5 children with no map entry gives 0, since get returns false for a missing key,
     * and 5 after the header is tapped once.
     */
    @Override
    protected int getItemCountForSection(int section) {
        // 获取相应section的item项数
        int itemCount=allTagList.get(section).getChild().size();
        if (itemCount>=1&& !mBooleanMap.get(section)){
            itemCount=0;
        }
        if (section==0&&mBooleanMap.get(section)){
            itemCount=allTagList.get(section).getChild().size();
        }
        // An empty child list always yields 0 rows, whatever the expansion flag says.
        return !HotelUtils.isEmpty(allTagList.get(section).getChild()) ? itemCount : 0;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HomepageCollectionHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // 新建HeaderViewHolder对象
        return new HomepageCollectionHeaderHolder(mInflater.inflate(R.layout.collection_hotel_title_item, parent, false));
    }

    /**
     * Returning null is consistent with hasFooterInSection being false for every section, so no
     * footer is ever created.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected HomepageCollectionDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // 新建ItemViewHolder对象
        return new HomepageCollectionDescHolder(mInflater.inflate(R.layout.collection_hotel_desc_item, parent, false));
    }

    /**
     * Binding sets the texts, the arrow, the choice marker, and two click listeners that change
     * state and then redraw all sections.
     */
    @Override
    protected void onBindSectionHeaderViewHolder(HomepageCollectionHeaderHolder holder, final int section) {
        // 获取相应section的header项并绑定数据
        holder.re_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A section that was never toggled reads false and starts collapsed. The first tap
                // stores true.
                boolean isExpanded = mBooleanMap.get(section);
                mBooleanMap.put(section, !isExpanded);
                // A full refresh re-runs getItemCountForSection, which adds or removes this
                // section's rows.
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(allTagList.get(section).getTitle()); // headerView显示对应section的数据
        holder.tv_agein.setText("共"+allTagList.get(section).getOne_count()+"道题");
        // The arrow is recomputed on each bind: up2 when expanded, up1 when collapsed.
        holder.openView.setBackgroundResource(mBooleanMap.get(section) ? R.mipmap.up2 : R.mipmap.up1); // 根据展开和折叠状态设置对应的背景
        // isChoose 1 hides the marker, 2 shows choose_ture, and 3 shows choose_falsw. Other values
        // leave the recycled marker as it was.
        if (allTagList.get(section).getIsChoose()==1){
            holder.im_choose.setVisibility(View.INVISIBLE);
            holder.im_choose.setImageResource(R.mipmap.choose_falsw);
        }else if (allTagList.get(section).getIsChoose()==2){
            holder.im_choose.setImageResource(R.mipmap.choose_ture);
            holder.im_choose.setVisibility(View.VISIBLE);
        }else if (allTagList.get(section).getIsChoose()==3){
            holder.im_choose.setImageResource(R.mipmap.choose_falsw);
            holder.im_choose.setVisibility(View.VISIBLE);
        }
        // Tapping the marker sets 3 when it was 2, and 2 from any other value, including 1. The
        // new state is written to the bean, then everything redraws.
        holder.im_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allTagList.get(section).getIsChoose()==2){
                    allTagList.get(section).setIsChoose(3);
                }else {
                    allTagList.get(section).setIsChoose(2);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    /**
     * position counts from 0 within the section, so it indexes the section's child list directly.
     */
    @Override
    protected void onBindItemViewHolder(HomepageCollectionDescHolder holder, final int section, final int position) {
        // 获取相应section的item项并绑定数据
        holder.descView.setText(allTagList.get(section).getChild().get(position).getTitle()); // descView显示对应item的数据
        holder.tv_agein.setText("共"+allTagList.get(section).getChild().get(position).getOne_count()+"道题");

        holder.re_childrentag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     // The listener must be set with setOnItemClick before a child row is tapped.
                     // It gets the section index and the position of the child inside that
                     // section.
                     onItemClickListener.onItemClick(section,position);
            }
        });

    }


    /**
     * Callback for child row taps, given as section index plus position within that section.
     */
    public interface OnItemClickListener {
        void onItemClick(int section, int position);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }




}
