/*
 * Declares a list adapter for test evaluation models whose convert binds no fields, so each row
 * shows its layout as inflated.
 */
package com.example.zhongxdsproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.model.TestevaluationModel;

import java.util.List;

public class TestEvaluationAdapter extends BaseQuickAdapter<TestevaluationModel, BaseViewHolder> {
    public TestEvaluationAdapter(int layoutResId, List<TestevaluationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestevaluationModel item) {

    }
}
