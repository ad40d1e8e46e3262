/*
 * Read-only analysis view for a short-answer or fill-in question. The constructor inflates the
 * layout and finds its four text views and its image. setData then fills the title and picture
 * through QuestionEdittextView.showQuestion and writes the reply, the right answer and the
 * explanation, each with a Chinese label.
 */
package com.example.zhongxdsproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.question.dto.SingLeelectionModel;

/**
 * Read-only analysis page of a short-answer or fill-in question: the reply, the right answer and
 * the explanation. returnAnwser is kept for the callers' shape but never called.
 */
public class QuestionEdittextView_jiexi extends FrameLayout {
    TextView tv_title, tv_reply, tv_rightanswer, tv_jiexi;
    ImageView im_ima;
    /**
     * Kept for showQuestion, which loads the picture with Glide on this context.
     */
    Context context;

    public QuestionEdittextView_jiexi(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public void setReturnAnwser(returnAnwser returnAnwser) {
        this.returnAnwser = returnAnwser;
    }

    returnAnwser returnAnwser;

    public interface returnAnwser {
        void returnanwser(String answer);
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_questionedittext_jiexi, null);
        tv_title = view.findViewById(R.id.tv_title);
        im_ima = view.findViewById(R.id.im_ima);
        tv_reply = view.findViewById(R.id.tv_reply);
        tv_rightanswer = view.findViewById(R.id.tv_rightanswer);
        tv_jiexi = view.findViewById(R.id.tv_jiexi);
        addView(view);
    }

    public void setData(SingLeelectionModel model) {
        QuestionEdittextView.showQuestion(context, tv_title, im_ima, model);
        // A null or empty reply shows 未作答 instead; for example, reply "" gives "你的答案：未作答".
        tv_reply.setText("你的答案：" + (TextUtils.isEmpty(model.getReply()) ? "未作答" : model.getReply()));
        // The answer and the explanation are joined to their labels as they are, so a null value
        // shows as the text "null".
        tv_rightanswer.setText("正确答案：" + model.getAnswer());
        tv_jiexi.setText("解析：" + model.getContent());
    }
}
