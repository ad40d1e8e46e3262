/*
 * Binds each seat entry to a single image view, choosing its picture and visibility from the
 * entry's numeric tag. BaseQuickAdapter calls convert for each row it shows, passing in the view
 * holder it reuses.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.ChooseZuoWeIModel;

import java.util.List;

public class ChooseZuoWeiAdapter extends BaseQuickAdapter<ChooseZuoWeIModel.DataBean.SeatBean, BaseViewHolder> {

    public ChooseZuoWeiAdapter(int layoutResId, List<ChooseZuoWeIModel.DataBean.SeatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseZuoWeIModel.DataBean.SeatBean bean) {
        ImageView imWei = helper.getView(R.id.im_seat);

        // Tags 0, 1 and 2 each set an image and force the view visible again, because the holder
        // may come from a hidden cell. Any other tag changes nothing, so the cell keeps what it
        // last showed.
        if (bean.getTag()==0){
            imWei.setImageResource(R.mipmap.seat_gray);
            imWei.setVisibility(View.VISIBLE);
        }else if (bean.getTag()==1){
            imWei.setImageResource(R.mipmap.seat_sold);
            imWei.setVisibility(View.VISIBLE);
        }else if (bean.getTag()==2){
            imWei.setImageResource(R.mipmap.seat_green);
            imWei.setVisibility(View.VISIBLE);
        }else if (bean.getTag()==3){
            // INVISIBLE, not GONE, keeps the cell's space, so the seats around it do not move.
            imWei.setVisibility(View.INVISIBLE);
        }

    }

}
