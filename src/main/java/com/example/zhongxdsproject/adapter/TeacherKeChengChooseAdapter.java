/*
 * Shows teacher courses as checkable rows and writes each checkbox state back into its data item,
 * so the current selection can be read from the item list instead of from views.
 */
package com.example.zhongxdsproject.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.model.TeacherChooseModel;

import java.util.List;

public class TeacherKeChengChooseAdapter extends BaseQuickAdapter<TeacherChooseModel.DataBean, BaseViewHolder> {

    public TeacherKeChengChooseAdapter(int layoutResId, List<TeacherChooseModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherChooseModel.DataBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView btn = helper.getView(R.id.tv_btn);

        name.setText(item.getTitle());
        // The button text is set here, but the button is hidden on the next lines, so each row
        // shows only its title and checkbox.
        helper.setText(R.id.tv_btn, "开始上课");
        CheckBox checkBox = helper.getView(R.id.checkbox);
        btn.setVisibility(View.GONE);
        // 勾选状态同步到数据项
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setHasChecked(isChecked);
            }
        });
        // The listener is replaced before this call, so restoring a recycled row fires only the
        // current item's listener and writes back the same value instead of changing the previous
        // item's flag.
        checkBox.setChecked(item.isHasChecked());
    }
}
