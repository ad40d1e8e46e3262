/*
 * Lists each exercise-set child by its title alone in the tv_content field of the row layout.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.InitActModel;

import java.util.List;

public class FragmentOneShuaTiSetAdapter extends BaseQuickAdapter<InitActModel.DataBean.CatBean.ChildBean,BaseViewHolder> {

    public FragmentOneShuaTiSetAdapter(int layoutResId, List<InitActModel.DataBean.CatBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitActModel.DataBean.CatBean.ChildBean bean) {
        // Only the title is bound. The row has no chosen state or image.
        helper.setText(R.id.tv_content,bean.getTitle());
    }

}
