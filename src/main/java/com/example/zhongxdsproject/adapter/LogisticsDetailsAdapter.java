/*
 * Adapter for logistics detail rows whose convert binds no fields, so each row shows only the
 * static content of the layout it is given.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.model.LogisticsDetailsModel;

import java.util.List;

public class LogisticsDetailsAdapter extends BaseQuickAdapter<LogisticsDetailsModel, BaseViewHolder> {


    public LogisticsDetailsAdapter(int layoutResId, List<LogisticsDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDetailsModel item) {




    }


}
