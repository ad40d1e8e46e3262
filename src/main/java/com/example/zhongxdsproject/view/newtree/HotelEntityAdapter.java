package com.example.zhongxdsproject.view.newtree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Note list of ExerciseNotesActivity (and an unused field in FragmentOneChildren). Neither gives it
 * data (ExerciseNotesActivity.data() is empty), so it has no rows and the listener is only kept.
 */
public class HotelEntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public HotelEntityAdapter(Context context) {
    }

    public interface OnItemClickListener {
        void onItemClick(int section, int position);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
