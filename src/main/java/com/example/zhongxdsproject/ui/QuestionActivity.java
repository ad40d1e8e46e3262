/*
 * Runs a timed question session: it fetches a question set, builds one ViewPager page per
 * question, and lets the user answer, favourite and move between questions. It then submits every
 * reply together with the elapsed time. The fetch's success callback fills viewList,
 * answersheetModelList and questionModel, which every later handler reads. viewpageIndex, kept in
 * step with the pager by the page listener, is the shared cursor for the answer callbacks,
 * navigation, favouriting and the answer sheet. Submission goes through showEndDialog, which
 * counts blank replies and calls setData with "1" or "2".
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.BaoGaoActivity;
import com.example.zhongxdsproject.adapter.AnswersheetAdapter;
import com.example.zhongxdsproject.adapter.GuidAdapter;
import com.example.zhongxdsproject.bean.LianXiJieGuoBean;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.AnswersheetModel;
import com.example.zhongxdsproject.model.QuestionModel;
import com.example.zhongxdsproject.question.dto.SingLeelectionModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.example.zhongxdsproject.view.QuestionEdittextView;
import com.example.zhongxdsproject.view.QuestionSingLeelectionView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.bt_up)
    Button bt_up;
    @BindView(R.id.im_collect)
    ImageView im_collect;
    @BindView(R.id.im_datika)
    ImageView im_datika;
    @BindView(R.id.timer)
    Chronometer timer;

    @BindView(R.id.re_back)
    RelativeLayout re_back;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_titlenum)
    TextView tv_titlenum;
    @BindView(R.id.tv_titleallnum)
    TextView tv_titleallnum;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * One page view per question, in server order; index i here matches index i of
     * questionModel.getData() and of answersheetModelList.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Shared progress dialog: each request's start() shows it, and its succ() and error() dismiss
     * it through UtilsView.showHttpDialog.
     */
    SDDialogConfirm dialog;

    /**
     * Index of the page in front of the user; answer callbacks write to this index, so it has to
     * follow the ViewPager.
     */
    int viewpageIndex = 0;
    /**
     * Answer-sheet entries, one per question: colortag "1" while the reply is blank, "2" once it
     * is answered.
     */
    List<AnswersheetModel> answersheetModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        init();
        addViewPage();
        startTime();
    }

    public void startTime() {
        // Base is reset to now, so the difference computed next is well under a minute and hour is
        // 0, giving the format "00:%s" around the Chronometer's own MM:SS text.
        timer.setBase(SystemClock.elapsedRealtime());
        int hour = (int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000 / 60);
        timer.setFormat("0" + String.valueOf(hour) + ":%s");
        timer.start();
    }

    public void init() {
        // The dialog must exist before data() runs, because the request's start() callback shows
        // it.
        dialog = new SDDialogConfirm(QuestionActivity.this);
        bt_next.setOnClickListener(this);
        bt_up.setOnClickListener(this);
        im_collect.setOnClickListener(this);
        im_datika.setOnClickListener(this);
        re_back.setOnClickListener(this);
    }

    public void addViewPage() {
        data();
        // All the work sits in onPageScrolled, which ViewPager calls repeatedly while a page
        // moves, passing the leftmost visible page as position; the other two callbacks do
        // nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tv_titlenum.setText(position + 1 + "");
                tv_titleallnum.setText(viewList.size() + "");
                viewpageIndex = position;
                // On the last page the next button's label changes to the submit text; onClick's
                // bt_next case uses the same test to open the answer sheet instead of advancing.
                if (position == viewList.size() - 1) {
                    bt_next.setText("立即交卷");
                } else {
                    bt_next.setText("下一题");
                }
                // Publishes the current question's id and title to Hawk with type 1, under the
                // same keys that PdfViewActivity writes with type 3.
                Hawk.put("ltem_bank_id", questionModel.getData().get(position).getId());
                Hawk.put("title", questionModel.getData().get(position).getTitle());
                Hawk.put("type", 1);

                // Iscollect "1" shows the collect1 icon and any other value shows collect2;
                // collect() keeps this flag and the icon in step after a toggle.
                if (questionModel.getData().get(position).getIscollect().equals("1")) {
                    im_collect.setImageResource(R.mipmap.collect1);
                } else {
                    im_collect.setImageResource(R.mipmap.collect2);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void data() {
        Map<String, Object> params = new HashMap<>();
        // Request values come from Hawk (user, mode, count) and from this activity's intent
        // extras; is_use is sent only when the intent carries it.
        params.put("user_id", Hawk.get("userid"));
        params.put("modeltag", Hawk.get("modeBeanID"));
        params.put("cat_id", getIntent().getStringExtra("cat_id"));
        params.put("num", Hawk.get("numBeanID"));
        params.put("category_id", getIntent().getStringExtra("category_id"));
        params.put("ltem_id", getIntent().getStringExtra("ltem_id"));
        if (getIntent().getStringExtra("is_use") != null) {
            params.put("is_use", getIntent().getStringExtra("is_use"));
        }
        OkHttpClientUtils.doPost(HttpState.answer, params, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).dismiss();
                questionModel =
                        new Gson().fromJson(data, QuestionModel.class);
                // An empty question set shows a toast and finishes the activity.
                if (questionModel.getData().size()==0){
                    Toast.makeText(QuestionActivity.this,"题库木有题",Toast.LENGTH_LONG).show();
                    finish();
                }
                for (SingLeelectionModel singLeelectionModel : questionModel.getData()) {
                    // Questiontag "4" or "5" gets a text-entry page and every other tag gets a
                    // single-choice page; both kinds record an answer the same way.
                    if (singLeelectionModel.getQuesttiontag().equals("4")||singLeelectionModel.getQuesttiontag().equals("5")) {
                        QuestionEdittextView questionEdittextView = new QuestionEdittextView(QuestionActivity.this);
                        questionEdittextView.setReturnAnwser(new QuestionEdittextView.returnAnwser() {
                            @Override
                            public void returnanwser(String index) {
                                //完成答题
                                questionModel.getData().get(viewpageIndex).setReply(index);
                                // The reply is stored on the question at viewpageIndex, the page
                                // on screen when the user answers, and that question's sheet entry
                                // turns "2"; answersheetModelList is filled further down, before
                                // the pager adapter is set at the end of this callback.
                                answersheetModelList.get(viewpageIndex).setColortag("2");
                            }
                        });
                        questionEdittextView.setData(singLeelectionModel);
                        viewList.add(questionEdittextView);
                    } else {
                        QuestionSingLeelectionView questionSingLeelectionView = new QuestionSingLeelectionView(QuestionActivity.this);
                        questionSingLeelectionView.setReturnAnwser(new QuestionSingLeelectionView.returnAnwser() {
                            @Override
                            public void returnanwser(String index) {
                                //完成答题
                                questionModel.getData().get(viewpageIndex).setReply(index);
                                answersheetModelList.get(viewpageIndex).setColortag("2");
                            }
                        });
                        questionSingLeelectionView.setData(singLeelectionModel);
                        viewList.add(questionSingLeelectionView);
                    }

                }
                // Builds the answer sheet from the replies the server already holds: entry i gets
                // id i, number i+1, and colortag "1" for a blank reply or "2" otherwise. For
                // replies "", "A", "" the tags are 1, 2, 1.
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    AnswersheetModel answersheetModel = new AnswersheetModel();
                    answersheetModel.setId(i + "");
                    if (questionModel.getData().get(i).getReply().equals("")) {
                        answersheetModel.setColortag("1");
                    } else {
                        answersheetModel.setColortag("2");
                    }
                    answersheetModel.setNum(i + 1 + "");
                    answersheetModelList.add(answersheetModel);
                }
                // Picks the first question with a blank reply as the starting page; with replies
                // "A", "", "B" it starts at index 1, and if none is blank viewpageIndex keeps its
                // current value.
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    if (questionModel.getData().get(i).getReply().equals("")) {
                        viewpageIndex = i;
                        break;
                    }
                }
                tv_titlenum.setText("1");
                tv_titleallnum.setText(viewList.size() + "");
                tv_tag.setText(questionModel.getMessage());

                // The adapter is set only once viewList is complete, and then the pager jumps to
                // the chosen starting page.
                viewPager.setAdapter(new GuidAdapter(viewList));
                viewPager.setCurrentItem(viewpageIndex);
            }

            @Override
            public void error(String errMsg) {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).dismiss();
                Toast.makeText(QuestionActivity.this, "题库获取异常", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).show();
            }
        });
    }


    /**
     * isFealse true opens the answer-sheet dialog; false skips the dialog and goes straight to
     * counting blank replies.
     */
    public void showEndDialog(boolean isFealse) {
        if (isFealse) {
            SDDialogConfirm sdDialogConfirm = new SDDialogConfirm(QuestionActivity.this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_answersheet, null);
            EmptyRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Five answer-sheet cells per row; tapping cell i jumps the pager to question i,
            // because the sheet and the pages share indices.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            AnswersheetAdapter answersheetAdapter = new AnswersheetAdapter(R.layout.adapter_answersheet, answersheetModelList);
            recyclerView.setAdapter(answersheetAdapter);
            answersheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    viewPager.setCurrentItem(position);
                }
            });
            view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply counts as blank when it is empty after trimming; zero blanks submits
                    // with isFinish "1", otherwise "2". With replies "A", " ", "" the count is 2.
                    int ncount = 0;
                    for (SingLeelectionModel singLeelectionModel : questionModel.getData()) {
                        Log.e("zsy", "singLeelectionModel=" + singLeelectionModel.getReply());
                        if (singLeelectionModel.getReply()
                                .toString()
                                .trim()
                                .equals("")
                        ) {
                            ncount++;
                        }
                    }
                    if (ncount == 0) {
                        setData("1");
                    } else {
                        setData("2");
                    }
                }
            });
            sdDialogConfirm.setContentView(view);
            sdDialogConfirm.setCanceledOnTouchOutside(true);
            sdDialogConfirm.show();
        } else {
            // Same blank count as above; here zero blanks submits "1" at once, and otherwise a
            // confirm dialog shows the number of blanks.
            int ncount = 0;
            for (SingLeelectionModel singLeelectionModel : questionModel.getData()) {
                Log.e("zsy", "singLeelectionModel=" + singLeelectionModel.getReply());
                if (singLeelectionModel.getReply()
                        .toString()
                        .trim()
                        .equals("")
                ) {
                    ncount++;
                }
            }
            if (ncount == 0) {
                setData("1");
            } else {
                // The succ callback finishes without submitting, while error submits as unfinished
                // with "2" and dismisses the shared progress dialog.
                UtilsView.showHomePageCollectionDialog("您还有" + ncount + "题目未完成是否交卷?", "確定", "取消", QuestionActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String code) {
                        finish();
                    }

                    @Override
                    public void error(String code) {
                        setData("2");
                        dialog.dismiss();
                    }
                });
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // On the last page, next opens the answer sheet; otherwise the pager moves one
                // page on, and the page listener then updates viewpageIndex.
                if (viewpageIndex == viewList.size() - 1) {
                    showEndDialog(true);
                } else {
                    viewPager.setCurrentItem(viewpageIndex + 1);
                }
                break;
            case R.id.bt_up:
                // On the first page, previous only shows a toast.
                if (viewpageIndex == 0) {
                    Toast.makeText(this, "第一题", Toast.LENGTH_LONG).show();
                } else {
                    viewPager.setCurrentItem(viewpageIndex - 1);
                }
                break;
            case R.id.im_collect:
                // Passes the current flag as isFalse: true when it is already "1", so collect()
                // sends iscollect "2", and false otherwise, so collect() sends "1".
                if (questionModel.getData().get(viewpageIndex).getIscollect().equals("1")) {
                    collect(true, questionModel.getData().get(viewpageIndex).getId());
                } else {
                    collect(false, questionModel.getData().get(viewpageIndex).getId());
                }

                break;
            case R.id.im_datika:
                showEndDialog(true);
                break;
            case R.id.re_back:
                showEndDialog(false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back opens the same submit flow as the on-screen back control; super.onKeyDown is
            // not called, and false is returned for every key.
            case KeyEvent.KEYCODE_BACK:
                showEndDialog(false);
                break;
        }
        return false;
    }

    /**
     * Filled by data()'s success callback; its getData() list also holds each reply and favourite
     * flag, and setData sends the whole object back.
     */
    QuestionModel questionModel;

    public void collect(final boolean isFalse, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        params.put("id", id);
        if (!isFalse) {
            params.put("iscollect", "1");
        } else {
            params.put("iscollect", "2");
        }
        OkHttpClientUtils.doPost(HttpState.collection, params, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).dismiss();
                // On success, the icon and the flag of the question at the current viewpageIndex
                // take the new value; on error only the progress dialog is dismissed.
                if (isFalse) {
                    im_collect.setImageResource(R.mipmap.collect2);
                    questionModel.getData().get(viewpageIndex).setIscollect("2");
                } else {
                    im_collect.setImageResource(R.mipmap.collect1);
                    questionModel.getData().get(viewpageIndex).setIscollect("1");

                }

            }

            @Override
            public void error(String errMsg) {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).show();
            }
        });
    }

    public void setData(String isFinish) {
        Log.e("zsy", "new Gson().toJson(questionModel.getData())=" + new Gson().toJson(questionModel));

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", Hawk.get("userid"));
        // The whole questionModel, replies included, is sent as JSON in answer.
        params.put("answer", new Gson().toJson(questionModel));
        params.put("isFinish", isFinish);
        String chronometer = timer.getText().toString();
        String strs[] = chronometer.split(":");
        // Each field counts 60 of the one after it. For example, "00:05:30" gives 5*60 + 30 = 330
        // seconds, and past an hour "00:1:05:30" gives 1*3600 + 5*60 + 30 = 3930.
        int fen = 0;
        for (String str : strs) {
            fen = fen * 60 + Integer.parseInt(str);
        }

        params.put("time", fen + "");
        OkHttpClientUtils.doPost(HttpState.raise, params, new HttpResult() {
            @Override
            public void succ(String data) {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).dismiss();
                Toast.makeText(QuestionActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                // Hawk's questiontag decides the follow-up. For the two listed labels a one-button
                // notice appears and then the activity finishes. For any other value the response
                // is parsed for answer_id, and BaoGaoActivity opens with it.
                String list_name = Hawk.get("questiontag");
                if ("模拟考试".equals(list_name) || "历年真题".equals(list_name)) {
                    UtilsView.showOneButton("答案已提交,请等待老师批卷!", "确定", "", QuestionActivity.this, new DialogCallBack() {
                        @Override
                        public void succ(String code) {
                            finish();
                        }

                        @Override
                        public void error(String code) {
                        }
                    });
                } else {
                    LianXiJieGuoBean lianXiJieGuoBean = new Gson().fromJson(data, LianXiJieGuoBean.class);
                    startActivity(new Intent(QuestionActivity.this, BaoGaoActivity.class).putExtra("answer_id",lianXiJieGuoBean.getData().getAnswer_id()));
                    finish();
                }

            }

            @Override
            public void error(String errMsg) {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).dismiss();
                Toast.makeText(QuestionActivity.this, errMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(QuestionActivity.this, dialog).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the chronometer before the activity is torn down.
        timer.stop();
        super.onDestroy();
    }
}
