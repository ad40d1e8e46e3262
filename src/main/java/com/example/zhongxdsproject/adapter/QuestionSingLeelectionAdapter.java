/*
 * Shows the answer choices of a question, each with a letter badge, the option text and an
 * optional image. The badge style depends on the reply string. When the reply is empty, each
 * choice's own color code picks the style. Otherwise a choice is highlighted when its name occurs
 * in the reply.
 */
package com.example.zhongxdsproject.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.question.dto.SingLeelectionModel;

import java.util.List;

public class QuestionSingLeelectionAdapter extends BaseQuickAdapter<SingLeelectionModel.ChooseAnswer, BaseViewHolder> {
    /**
     * The reply used to highlight choices. setReply must be called before any row is bound, since
     * convert calls equals on it and would fail on null.
     */
    String reply;

    public QuestionSingLeelectionAdapter(int layoutResId, List<SingLeelectionModel.ChooseAnswer> data) {
        super(layoutResId, data);

    }

    public void setReply(String replys) {
        reply = replys;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingLeelectionModel.ChooseAnswer item) {

        TextView tvAnswer = helper.getView(R.id.tv_answer);

        TextView tvAnswerchoose = helper.getView(R.id.tv_answerchoose);

        ImageView imageView = helper.getView(R.id.im_ima);


        // An empty reply means no stored answer, so the per-choice color code decides the style.
        if (reply.equals("")) {

            // Color 1 gives #f3942c text on choose_anwser_2, and color 2 gives white text on
            // choose_anwser_1. Any other value leaves the badge as the recycled view had it.
            if (item.getColor()==1){
                tvAnswerchoose.setTextColor(Color.parseColor("#f3942c"));
                tvAnswerchoose.setBackgroundResource(R.mipmap.choose_anwser_2);
            }else if (item.getColor()==2){
                tvAnswerchoose.setTextColor(Color.parseColor("#ffffff"));
                tvAnswerchoose.setBackgroundResource(R.mipmap.choose_anwser_1);
            }

        } else {

            // This is a substring test, which allows several picks. With reply "AC", choices "A"
            // and "C" are highlighted and "B" is not. An empty choice name would always match.
            if (reply.indexOf(item.getChoosename()) >= 0) {

                tvAnswerchoose.setTextColor(Color.parseColor("#ffffff"));

                tvAnswerchoose.setBackgroundResource(R.mipmap.choose_anwser_1);
            } else {

                tvAnswerchoose.setTextColor(Color.parseColor("#f3942c"));

                tvAnswerchoose.setBackgroundResource(R.mipmap.choose_anwser_2);
            }

        }


        tvAnswerchoose.setText(item.getChoosename());

        // Two leading spaces separate the option text from the badge.
        tvAnswer.setText("  " + item.getTitle());

        // An image value of "" hides the image with GONE, so it takes no space. A null value would
        // throw here.
        if (item.getIma().equals("")) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getIma()).into(imageView);

        }


    }


}
