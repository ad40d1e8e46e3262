/*
 * RecyclerView adapter for address rows that show name, mobile number, full address and a default
 * mark, each with a swipe-revealed edit and delete action through WeSwipeHelper. The adapter owns
 * its list: setList copies the caller's items and removeDataByPosition drops one. Taps on the row,
 * the edit button and the delete button are passed as adapter positions to one
 * DeletedItemListener, which decides what happens. The adapter itself removes nothing.
 * RecViewholder gives WeSwipeHelper a swipe width of 160 dp and the views it works with.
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

public class AdressKuaidipeisongAdapter extends RecyclerView.Adapter<AdressKuaidipeisongAdapter.RecViewholder> {

    /**
     * The adapter's own list: setList copies into it, so later changes to the caller's list do not
     * show here.
     */
    private List<AdressModel.DataBean> data = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Receives every tap from the rows; set through setDelectedItemListener.
     */
    DeletedItemListener delectedItemListener;

    public AdressKuaidipeisongAdapter(Context context) {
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
        // The list is cleared before the copy, so passing this adapter's own getData() list would
        // leave it empty; a null argument throws.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    public List<AdressModel.DataBean> getData() {
        // Returns the live list, not a copy; callers that change it must notify the adapter.
        return data;
    }

    public void removeDataByPosition(int pos) {
        // Out-of-range positions are ignored, including -1 (RecyclerView.NO_POSITION), which
        // getAdapterPosition returns while a row is being removed.
        if (pos >= 0 && pos < data.size()) {  //注意这里的(pos >= 0 && pos < data.size())判断条件！
            data.remove(pos);
            // Only this row is removed and animated; later rows shift down by one position, which
            // is why the click handlers read getAdapterPosition at click time.
            notifyItemRemoved(pos);//这个方法可以定点刷新
        }

    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_adress_kuaidipeisong, parent, false);
        return new RecViewholder(view);
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, int position) {


        // The position is read from the holder; at bind time it equals the position parameter.
        holder.tv_name.setText(data.get(holder.getAdapterPosition()).getName());
        // Appending "" turns the mobile value into text whatever its type, so setText never
        // receives it as a resource id.
        holder.tv_phonenum.setText(data.get(holder.getAdapterPosition()).getMobile() + "");
        // Address and details are joined with no separator.
        holder.tv_adress.setText(data.get(holder.getAdapterPosition()).getAddress() + data.get(holder.getAdapterPosition()).getAddressdetails());

        // Only 1 marks the default address; every other value shows the unchecked icon.
        if (data.get(holder.getAdapterPosition()).getIs_default() == 1) {
            holder.im_choose.setImageResource(R.mipmap.choosecheck_fture);

        } else {
            holder.im_choose.setImageResource(R.mipmap.choosecheck_false);

        }


        // Listeners are set again on each bind and read the position when clicked, so they still
        // point at the right item after removals.
        holder.slideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item and chage are called without a null check, so the listener must be set
                // before a row or edit button can be tapped.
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
                // Only the delete tap checks for a missing listener.
                if (delectedItemListener != null) {
                    delectedItemListener.deleted(holder.getAdapterPosition());
                }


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
     * Converts dp to pixels and rounds to the nearest pixel for positive values: 160 dp at density
     * 2.0 gives 320.5, which truncates to 320.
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
        public TextView tv_phonenum;
        public TextView tv_adress;
        ImageView im_choose;
        public TextView tv_name;

        public TextView tv_bianji;
        public TextView tv_delete;

        public LinearLayout slide;

        public RelativeLayout slideItem;

        RelativeLayout re_tag;

        public RecViewholder(View itemView) {
            super(itemView);
            tv_phonenum = itemView.findViewById(R.id.tv_phonenum);
            tv_adress = itemView.findViewById(R.id.tv_adress);

            im_choose = itemView.findViewById(R.id.im_choose);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_bianji = itemView.findViewById(R.id.tv_bianji);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            re_tag = itemView.findViewById(R.id.re_tag);


        }

        @Override
        public float getSwipeWidth() {
            // 160 dp, which is 240 px at density 1.5 (240.5 truncated).
            return dip2px(context, 160);
        }

        @Override
        public View needSwipeLayout() {
            // The same slideItem that forwards row taps is the view handed to WeSwipeHelper as the
            // swipe layout.
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return re_tag;
        }
    }


}
