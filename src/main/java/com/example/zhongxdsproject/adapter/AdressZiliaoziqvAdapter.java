/*
 * RecyclerView adapter for address rows that show only the address and a default mark, with edit
 * and delete actions on a WeSwipeHelper row. The adapter keeps its own copy of the items, replaced
 * by setList and reduced by removeDataByPosition. Row, edit and delete taps go as adapter
 * positions to a DeletedItemListener, which decides what to do. RecViewholder reports a swipe
 * width of 0 to WeSwipeHelper.
 */
package com.example.zhongxdsproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.AdressModel;

import java.util.ArrayList;
import java.util.List;

public class AdressZiliaoziqvAdapter extends RecyclerView.Adapter<AdressZiliaoziqvAdapter.RecViewholder> {

    /**
     * Filled only by copying in setList, so the caller's list can change without affecting the
     * rows.
     */
    private List<AdressModel.DataBean> data = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * None of its three calls below is guarded against null, so the listener must be set before
     * any row is tapped.
     */
    DeletedItemListener delectedItemListener;

    public AdressZiliaoziqvAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 侧滑删除
     */
    public void setDelectedItemListener(DeletedItemListener delectedItemListener) {
        this.delectedItemListener = delectedItemListener;
    }

    public void setList(List<AdressModel.DataBean> data) {
        // Clearing first means passing getData() itself would empty the list; a null argument
        // throws.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    public List<AdressModel.DataBean> getData() {
        // The live list is returned, so direct changes need a notify call.
        return data;
    }

    public void removeDataByPosition(int pos) {
        // Positions outside 0..size-1, such as -1 from getAdapterPosition during a removal, do
        // nothing.
        if (pos >= 0 && pos < data.size()) {  //注意这里的(pos >= 0 && pos < data.size())判断条件！
            data.remove(pos);
            // Notifies only the removed row, so later rows move up one position without a full
            // rebind.
            notifyItemRemoved(pos);//这个方法可以定点刷新
        }

    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_adress_ziliaoziqv, parent, false);
        return new RecViewholder(view);
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, int position) {


        // Only the address field is shown; no details are appended as in the other address
        // adapter.
        holder.tv_adress.setText(data.get(holder.getAdapterPosition()).getAddress() );

        // A value of 1 shows the checked icon; any other value shows the unchecked one, so
        // recycled rows are always reset.
        if (data.get(holder.getAdapterPosition()).getIs_default() == 1) {
            holder.im_choose.setImageResource(R.mipmap.choosecheck_fture);

        } else {
            holder.im_choose.setImageResource(R.mipmap.choosecheck_false);

        }


        // The click handlers look up the position when tapped, not when bound, so they follow
        // items that have moved.
        holder.slideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delectedItemListener.item(holder.getAdapterPosition());
            }
        });
        holder.tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delectedItemListener.chage(holder.getAdapterPosition());
            }
        });

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delectedItemListener.deleted(holder.getAdapterPosition());

            }
        });


    }

    /**
     * 侧滑监听回调接口
     */
    public interface DeletedItemListener {
        void deleted(int position);

        void item(int position);

        void chage(int position);
    }

    /**
     * Converts dp to pixels with rounding for positive input, e.g. 10 dp at density 3.0 gives
     * 30.5, which truncates to 30.
     */
    public static int dip2px(Context ctx, float dip) {
        float f = ctx.getResources().getDisplayMetrics().density;
        return (int) (dip * f + 0.5f);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        ImageView im_choose;
        public TextView tv_adress;

        public TextView tv_bianji;
        public TextView tv_delete;

        public LinearLayout slide;

        public RelativeLayout slideItem;

        RelativeLayout re_tag;

        public RecViewholder(View itemView) {
            super(itemView);

            im_choose = itemView.findViewById(R.id.im_choose);
            tv_adress = itemView.findViewById(R.id.tv_adress);
            tv_bianji = itemView.findViewById(R.id.tv_bianji);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            re_tag = itemView.findViewById(R.id.re_tag);


        }

        @Override
        public float getSwipeWidth() {
            // Always 0 px, since 0 times any density plus 0.5 truncates to 0.
            return dip2px(context, 0);
        }

        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return re_tag;
        }
    }


}
