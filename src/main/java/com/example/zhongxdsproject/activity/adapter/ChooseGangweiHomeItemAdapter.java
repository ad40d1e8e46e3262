/*
 * Fills the category grid with one cell per child, each cell showing the child's title. Tapping a
 * cell ends the picker with result code 100 and an intent carrying the child's cat_id and a
 * combined title. The context must be a ChooseGangWeiActivity, because the click handler casts it
 * to call setResult and finish.
 */
package com.example.zhongxdsproject.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.ChooseGangWeiActivity;
import com.example.zhongxdsproject.bean.GufenBean;

import java.util.List;

public class ChooseGangweiHomeItemAdapter extends BaseAdapter {
    private Context context;
    private List<GufenBean.DataBean.CatBean.ChildBean> foodDatas;
    /**
     * Title of the parent category; it is put in front of the child's title in the result.
     */
    private String lasttitle;

    public ChooseGangweiHomeItemAdapter(Context context, List<GufenBean.DataBean.CatBean.ChildBean> subcategories,String title){
        this.context=context;
        this.foodDatas = subcategories;
        this.lasttitle = title;
    }


    @Override
    public int getCount() {

        // A null list gives zero cells, so getView, which indexes the list directly, is only asked
        // for positions below its size.
        if(foodDatas != null){

            return foodDatas.size();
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
        // Final so that the click listener below can capture the child bound to this position.
        final GufenBean.DataBean.CatBean.ChildBean subcategory = foodDatas.get(position);

            if(view==null){

                view = View.inflate(context, R.layout.item_home_category, null);
                viewholder=new ViewHold();
                viewholder.tv_name = view.findViewById(R.id.item_home_name);
                viewholder.llItem = view.findViewById(R.id.ll_item);
                view.setTag(viewholder);
            }else {
                viewholder=(ViewHold) view.getTag();
            }
            // The text is set on every bind because a recycled cell still shows the title of its
            // previous child.
            viewholder.tv_name.setText(subcategory.getTitle());

            // The listener is replaced on every bind so that a recycled cell reports its current
            // child, not the one it showed before.
            viewholder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setResult comes before finish so that the result is handed back when the
                    // activity closes.
                    Intent intent = new Intent();
                    intent.putExtra("cat_id" , subcategory.getCat_id());
                    // Two spaces join the titles; for example, a parent title A and a child title
                    // B give "A  B".
                    intent.putExtra("title",lasttitle+"  "+subcategory.getTitle());
                    ((ChooseGangWeiActivity)context).setResult(100,intent);
                    ((ChooseGangWeiActivity)context).finish();
                }
            });
        return view;
    }


    private static class ViewHold {
        private TextView tv_name;
        private LinearLayout llItem;
    }
}
