/*
 * Shows one quiz question (single choice, multiple choice or true/false, chosen by the model's
 * question tag) with its title, optional image, answer text and a list of options, and reports
 * what the user picks. setData fills the view from a SingLeelectionModel and adds its options to
 * the list the adapter already holds. Tapping an option then recolours the rows and passes the
 * resulting answer string to the returnAnwser callback. setData and setReturnAnwser must both be
 * called before the first tap, because the click handler uses the model and the callback without
 * null checks.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.QuestionSingLeelectionAdapter;
import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.question.dto.SingLeelectionModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class QuestionSingLeelectionView extends FrameLayout {
    TextView tv_title, tv_answer;
    ImageView im_ima;
    EmptyRecyclerView recyclerView;
    QuestionSingLeelectionAdapter mAdapter;
    SingLeelectionModel model;
    /**
     * This is the same list instance given to mAdapter, so rows are refreshed by changing these
     * entries and then calling notifyDataSetChanged.
     */
    List<SingLeelectionModel.ChooseAnswer> chooseAnswerList = new ArrayList<>();
    LinearLayout ln_answer;
    /**
     * Holds the answer built from taps: one option name for tags "1" and "3", or names each
     * followed by a comma, such as "A,C,", for tag "2".
     */
    String answer = "";
    Context context;

    public QuestionSingLeelectionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public QuestionSingLeelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public QuestionSingLeelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void setReturnAnwser(returnAnwser returnAnwser) {
        this.returnAnwser = returnAnwser;
    }

    /**
     * Receives the answer after each handled tap and is called without a null check.
     */
    returnAnwser returnAnwser;

    public interface returnAnwser {
        void returnanwser(String answer);
    }

    public void initView(Context context) {
        // The layout is inflated without a parent and attached with addView at the end of this
        // method, so it becomes the child of this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_singleelectionquestion, null);
        tv_title = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        ln_answer = view.findViewById(R.id.ln_answer);
        tv_answer = view.findViewById(R.id.tv_answer);
        im_ima = view.findViewById(R.id.im_ima);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new QuestionSingLeelectionAdapter(R.layout.adapter_questionsingleelection, chooseAnswerList);
        // Starts with an empty reply; setData later passes the model's reply to the adapter.
        mAdapter.setReply("");
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tags "1" and "3" allow one pick: the tapped option gets colour 2, every other
                // option is reset to 1, and the answer is only the tapped name, so tapping B after
                // A reports "B".
                if (model.getQuesttiontag().equals("1") || model.getQuesttiontag().equals("3")) {
                    chooseAnswerList.get(position).setColor(2);
                    answer = chooseAnswerList.get(position).getChoosename();
                    for (int i = 0; i < chooseAnswerList.size(); i++) {
                        if (i != position) {
                            chooseAnswerList.get(i).setColor(1);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    returnAnwser.returnanwser(answer);
                } else if (model.getQuesttiontag().equals("2")) {
                    // Tag "2" toggles: an option with colour 1 becomes colour 2 and its name is
                    // appended with a trailing comma, so tapping A and then C gives "A,C,".
                    if (chooseAnswerList.get(position).getColor() == 1) {
                        chooseAnswerList.get(position).setColor(2);
                        answer = answer + chooseAnswerList.get(position).getChoosename() + ",";
                    } else {
                        // Example: tapping C and then A gives "C,A,"; tapping C again leaves "A,",
                        // and once nothing has colour 2 the answer is an empty string.
                        chooseAnswerList.get(position).setColor(1);
                        // rebuild the answer from the options that are still selected
                        answer = "";
                        for (SingLeelectionModel.ChooseAnswer chooseAnswer : chooseAnswerList) {
                            if (chooseAnswer.getColor() == 2) {
                                answer = answer + chooseAnswer.getChoosename() + ",";
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    returnAnwser.returnanwser(answer);
                }
                //针对不同模块显示不同答案
                if ("模块练习".equals(Hawk.get("questiontag"))) {
                    if (MyApplication.isZuoTi) {
                        ln_answer.setVisibility(GONE);
                    } else {
                        ln_answer.setVisibility(VISIBLE);
                    }
                } else if ("历年真题".equals(Hawk.get("questiontag"))) {
                    ln_answer.setVisibility(VISIBLE);
                } else if ("快速练习".equals(Hawk.get("questiontag"))) {
                    ln_answer.setVisibility(VISIBLE);
                } else if ("模拟考试".equals(Hawk.get("questiontag"))) {
                    ln_answer.setVisibility(GONE);
                }

                ln_answer.setVisibility(GONE);
            }
        });
        addView(view);
    }

    public void setData(SingLeelectionModel singLeelectionModel) {
        this.model = singLeelectionModel;
        // Tags "1", "3" and "2" add the single-choice, true/false or multiple-choice label before
        // the title; any other tag leaves the title text as it was.
        if (model.getQuesttiontag().equals("1")) {
            tv_title.setText("(单选题)" + model.getTitle());
        } else if (model.getQuesttiontag().equals("3")) {
            tv_title.setText("(判断题)" + model.getTitle());
        } else if (model.getQuesttiontag().equals("2")) {
            tv_title.setText("(多选题)" + model.getTitle());
        }
        tv_answer.setText(model.getContent());


        // An empty image string hides the picture; any other value is passed to Glide to load into
        // im_ima.
        if (model.getIma().equals("")) {
            im_ima.setVisibility(GONE);
        } else {
            im_ima.setVisibility(VISIBLE);
            Glide.with(context).load(model.getIma()).into(im_ima);
        }
        // Appends to the list the adapter holds, then sets the model's reply before the refresh so
        // the rows are drawn with both.
        chooseAnswerList.addAll(singLeelectionModel.getChooseAnswerList());
        mAdapter.setReply(model.getReply());
        mAdapter.notifyDataSetChanged();
    }


}
