/*
 * Flattens every section into one run of adapter positions. getItemCount adds up each section's
 * rows, and locate walks the sections to turn a flat position back into a section, an index and a
 * row kind. That kind doubles as the RecyclerView view type, so creating and binding go to the
 * subclass's header, item or footer hooks. Nothing is cached, so each lookup costs a pass over all
 * the sections before the target.
 */
package com.example.zhongxdsproject.view.newtree;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list made of sections: each section is a header (H), its items (VH) and, if
 * hasFooterInSection, a footer (F). Subclasses give the counts and the holders; positions are
 * worked out from the counts on every call, so notifyDataSetChanged is all a change needs.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType only ever returns these three values, so every item row shares TYPE_ITEM.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Each section adds one header, its items and one footer when it has one. Sections of
            // 2 items with a footer and 0 items without one give (1+2+1)+(1+0) = 5.
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return count;
    }

    /**
     * {section, position in section, type} of an adapter position.
     */
    private int[] locate(int position) {
        // For the sections above, position 3 loses 1 to the header and 2 to the items, leaving 0
        // at the footer, so it returns {0,0,FOOTER}. Position 4 reaches section 1 at 0 and returns
        // that section's header.
        for (int s = 0; s < getSectionCount(); s++) {
            if (position == 0) {
                return new int[]{s, 0, TYPE_HEADER};
            }
            position--;
            int items = getItemCountForSection(s);
            if (position < items) {
                return new int[]{s, position, TYPE_ITEM};
            }
            position -= items;
            if (hasFooterInSection(s)) {
                if (position == 0) {
                    return new int[]{s, 0, TYPE_FOOTER};
                }
                position--;
            }
        }
        // Reached for positions at or past getItemCount. The message shows what is left over, not
        // the position asked for: position 5 with the 5 rows above reports "position 0".
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, so it is one of the three constants.
        if (viewType == TYPE_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts hold because RecyclerView reuses a holder only for the view type it was created
     * for, and each type comes from its matching create hook.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is located again on every bind, since a recycled holder may be bound at any
        // position of its type.
        int[] at = locate(position);
        if (at[2] == TYPE_HEADER) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[2] == TYPE_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }
}
