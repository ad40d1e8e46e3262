package com.example.zhongxdsproject.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.question.dto.SingLeelectionModel;

/**
 * Short-answer (tag "4") or fill-in (tag "5") question with a text box. Every change of the text
 * is reported through returnAnwser.
 */
public class QuestionEdittextView extends FrameLayout {
    TextView tv_title;
    ImageView im_ima;
    EditText et_answer;
    Context context;

    public QuestionEdittextView(Context context) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_questionedittext, null);
        tv_title = view.findViewById(R.id.tv_title);
        im_ima = view.findViewById(R.id.im_ima);
        et_answer = view.findViewById(R.id.et_answer);
        addView(view);
    }

    public void setData(SingLeelectionModel model) {
        showQuestion(context, tv_title, im_ima, model);
        // The earlier reply is filled in before the watcher is added: the callers' answer sheet
        // does not exist yet while setData runs.
        et_answer.setText(model.getReply());
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                returnAnwser.returnanwser(s.toString());
            }
        });
    }

    /**
     * The title with its kind (简答题 for tag "4", else 填空题) and the picture, if any. Shared with
     * QuestionEdittextView_jiexi.
     */
    static void showQuestion(Context context, TextView tv_title, ImageView im_ima, SingLeelectionModel model) {
        tv_title.setText(("4".equals(model.getQuesttiontag()) ? "(简答题)" : "(填空题)") + model.getTitle());
        if (TextUtils.isEmpty(model.getIma())) {
            im_ima.setVisibility(GONE);
        } else {
            im_ima.setVisibility(VISIBLE);
            Glide.with(context).load(model.getIma()).into(im_ima);
        }
    }
}
