/*
 * Displays a question, its options and, on request, the correct answer, without reacting to taps
 * on the options. setData fills the title, image, answer text and option rows from a
 * SingLeelectionModel. No item click listener is installed, so the options keep whatever state the
 * model gave them. setRightAnswer should come after setData, because setData sets the adapter's
 * reply to the model's reply and the later call decides the value the adapter keeps.
 */
package com.example.zhongxdsproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.QuestionSingLeelectionAdapter;
import com.example.zhongxdsproject.question.dto.SingLeelectionModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionSingLeelectionView_jiexi extends FrameLayout {
    TextView tv_title, tv_answer;
    ImageView im_ima;
    EmptyRecyclerView recyclerView;
    QuestionSingLeelectionAdapter mAdapter;
    SingLeelectionModel model;
    /**
     * This is the same list instance as the adapter's data, so options appear when they are added
     * here and the adapter is notified.
     */
    List<SingLeelectionModel.ChooseAnswer> chooseAnswerList = new ArrayList<>();
    LinearLayout ln_answer;
    String answer = "";
    Context context;

    public QuestionSingLeelectionView_jiexi(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public QuestionSingLeelectionView_jiexi(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public QuestionSingLeelectionView_jiexi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Uses the same layout resources as the answering view for both the question and its
        // option rows.
        View view = LayoutInflater.from(context).inflate(R.layout.view_singleelectionquestion, null);
        tv_title = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        ln_answer = view.findViewById(R.id.ln_answer);
        tv_answer = view.findViewById(R.id.tv_answer);
        im_ima = view.findViewById(R.id.im_ima);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new QuestionSingLeelectionAdapter(R.layout.adapter_questionsingleelection, chooseAnswerList);
        mAdapter.setReply("");
        recyclerView.setAdapter(mAdapter);

        addView(view);
    }

    public void setData(SingLeelectionModel singLeelectionModel) {
        this.model = singLeelectionModel;
        // Tags "1", "3" and "2" choose the single-choice, true/false or multiple-choice label;
        // other tags leave the title unset.
        if (model.getQuesttiontag().equals("1")) {
            tv_title.setText("(单选题)" + model.getTitle());
        } else if (model.getQuesttiontag().equals("3")) {
            tv_title.setText("(判断题)" + model.getTitle());
        } else if (model.getQuesttiontag().equals("2")) {
            tv_title.setText("(多选题)" + model.getTitle());
        }
        tv_answer.setText(model.getContent());


        // An empty image string hides the picture; otherwise Glide loads the given value into
        // im_ima.
        if (model.getIma().equals("")) {
            im_ima.setVisibility(GONE);
        } else {
            im_ima.setVisibility(VISIBLE);
            Glide.with(context).load(model.getIma()).into(im_ima);
        }
        chooseAnswerList.addAll(singLeelectionModel.getChooseAnswerList());
        mAdapter.setReply(model.getReply());
        mAdapter.notifyDataSetChanged();
    }

    String rightAnswer;

    /**
     * Makes the answer panel visible and replaces the adapter's reply with the given answer; this
     * method does not call notifyDataSetChanged itself.
     */
    public void setRightAnswer(String answer) {
        this.rightAnswer = answer;
        ln_answer.setVisibility(VISIBLE);
        mAdapter.setReply(this.rightAnswer);
    }
}
