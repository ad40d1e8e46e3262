/*
 * Grading view for one answer that shows the question and the student's answer and holds two edit
 * boxes filled from the bean. After setData, the caller reads back the comment and the score
 * through getContent and getFraction.
 */
package com.example.zhongxdsproject.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.bean.PiGaiQuestionBean;

/**
 * Teacher's grading page of one answer: the question, the student's answer, and boxes for the
 * comment (getContent) and the score (getFraction), holding the grade so far.
 */
public class QuestionAnswertextView extends FrameLayout {
    TextView tv_title, tv_reply;
    EditText et_content, et_fraction;

    public QuestionAnswertextView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        // Inflated with no parent and then added, so the inflater does not apply the layout root's
        // own params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_questionanswertext, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_reply = view.findViewById(R.id.tv_reply);
        et_content = view.findViewById(R.id.et_content);
        et_fraction = view.findViewById(R.id.et_fraction);
        addView(view);
    }

    public void setData(PiGaiQuestionBean.DataBean bean) {
        tv_title.setText(bean.getTitle());
        tv_reply.setText("学生答案：" + bean.getAnswer());
        et_content.setText(bean.getReply());
        // The earlier reply and score are filled in, so getContent and getFraction return them
        // unchanged if the teacher edits nothing.
        et_fraction.setText(bean.getFraction());
    }

    public String getContent() {
        return et_content.getText().toString();
    }

    /**
     * Raw text that may be empty or non-numeric, since nothing here checks it.
     */
    public String getFraction() {
        return et_fraction.getText().toString();
    }
}
