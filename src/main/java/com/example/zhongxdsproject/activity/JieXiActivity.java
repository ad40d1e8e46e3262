/*
 * Shows the analysis of a finished answer set and lets the user page through it, mark favourites,
 * open an answer sheet and submit. The answer_id and type extras are posted to the analysis
 * endpoint, and data() then fills questionModel, viewList and answersheetModelList in the same
 * order, so index i in each refers to the same question. viewpageIndex tracks the page on screen,
 * and the answer callbacks, the buttons and collect() all act on the question at that index.
 * init() must run before addViewPage(), because the request callbacks show and dismiss the dialog
 * that init() creates. setData() posts the whole model with the timer reading in seconds, then
 * opens BaoGaoActivity with the answer_id taken from the response.
 */
package com.example.zhongxdsproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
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
import com.example.zhongxdsproject.view.QuestionEdittextView_jiexi;
import com.example.zhongxdsproject.view.QuestionSingLeelectionView_jiexi;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题目解析页面
 */

public class JieXiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the 1-based number of the page on screen; the page listener writes position + 1 here.
     */
    @BindView(R.id.tv_titlenum)
    TextView tv_titlenum;

    /**
     * Holds the page count, which is taken from viewList.size() rather than from any count the
     * server sends.
     */
    @BindView(R.id.tv_titleallnum)
    TextView tv_titleallnum;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.bt_up)
    Button bt_up;
    @BindView(R.id.bt_next)
    Button bt_next;

    @BindView(R.id.im_collect)
    ImageView im_collect;
    @BindView(R.id.im_datika)
    ImageView im_datika;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.re_back)
    RelativeLayout re_back;

    /**
     * Holds one page view per question, added in the order of questionModel.getData(); GuidAdapter
     * is given this list, and its size sets the limits of the next and previous buttons.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Holds the parsed analysis response and stays null until data() succeeds, so the click
     * handlers that read it rely on that request having completed.
     */
    QuestionModel questionModel;

    /**
     * Index of the page on screen; answer callbacks, the collect toggle and the paging buttons all
     * read it.
     */
    int viewpageIndex = 0;//题号计数


    @BindView(R.id.timer)
    Chronometer timer;


    /**
     * Both values are read from the launching Intent and sent unchanged as parameters of the
     * analysis request.
     */
    private String answer_id;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiexi);
        ButterKnife.bind(this);

        answer_id = getIntent().getStringExtra("answer_id");
        type = getIntent().getStringExtra("type");

        // init() runs first because data(), which addViewPage() starts, shows the dialog that
        // init() creates in its start() callback.
        init();
        addViewPage();
        startTime();
    }

    public void startTime() {
        //设置开始计时时间,使用的是SystemClock.elapsedRealtime()方法
        timer.setBase(SystemClock.elapsedRealtime());
        // This runs right after setBase, so the difference is under a second and hour is 0, which
        // gives the format "00:%s"; with the chronometer's own "MM:SS" text this reads, for
        // example, "00:02:05", the form that setData() parses.
        int hour = (int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000 / 60);
        timer.setFormat("0" + String.valueOf(hour) + ":" + "%s");
        timer.start();
    }


    /**
     * Loading dialog shared by every request; each callback passes it to UtilsView.showHttpDialog
     * to show it on start and dismiss it on the result.
     */
    SDDialogConfirm dialog;

    public void init() {
        dialog = new SDDialogConfirm(this);

        bt_next.setOnClickListener(this);//下一页
        bt_up.setOnClickListener(this);//上一页
        im_collect.setOnClickListener(this);//收藏
        im_datika.setOnClickListener(this);//答题卡
        re_back.setOnClickListener(this);

    }


    /**
     * Starts the question request, then registers the page listener that keeps the header, the
     * favourite icon and the Hawk entries matched to the page on screen.
     */
    public void addViewPage() {
        data();


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback. It keeps the header, viewpageIndex, the Hawk
                // entries and the collect icon in step with the page being shown.
                tv_titlenum.setText("" + (position + 1));
                tv_titleallnum.setText("" + viewList.size());
                viewpageIndex = position;
                bt_next.setText("下一题");

                // Stores the id and title of the question on screen, with a fixed type of 1, under
                // Hawk keys so they can be read outside this activity.
                Hawk.put("ltem_bank_id", questionModel.getData().get(position).getId());
                Hawk.put("title", questionModel.getData().get(position).getTitle());
                Hawk.put("type", 1);

                // The icon follows the question's iscollect field: "1" shows collect1, and any
                // other value shows collect2.
                if (questionModel.getData().get(position).getIscollect().equals("1")) {
                    im_collect.setImageResource(R.mipmap.collect1);
                } else {
                    im_collect.setImageResource(R.mipmap.collect2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }


    /**
     * Holds one answer-sheet cell per question, in the same order as questionModel.getData();
     * colortag "1" marks an empty reply and "2" a filled one.
     */
    List<AnswersheetModel> answersheetModelList = new ArrayList<>();

    /**
     * Posts answer_id and type to the analysis endpoint. On success it builds the pages and the
     * answer sheet and opens the first unanswered question; on error it shows a toast and closes.
     */
    public void data() {
        Map<String, String> map = new HashMap<>();
        map.put("answer_id", answer_id);
        map.put("type", type);
        OkHttpClientUtils.doPost(HttpState.analysis, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).dismiss();
                questionModel = new Gson().fromJson(response, QuestionModel.class);
                // An empty question list shows a toast and closes the activity.
                if (questionModel.getData().size() == 0) {
                    Toast.makeText(JieXiActivity.this, "题库木有题", Toast.LENGTH_LONG).show();
                    finish();
                }

                for (final SingLeelectionModel model : questionModel.getData()) {
                    // A questiontag of "4" or "5" gets the fill-in/reading analysis view; every
                    // other tag gets the choice view, which is also given the correct answer.
                    if (model.getQuesttiontag().equals("4") || model.getQuesttiontag().equals("5")) {
                        //填空阅读解析布局
                        QuestionEdittextView_jiexi questionEdittextView_jiexi = new QuestionEdittextView_jiexi(JieXiActivity.this);
                            questionEdittextView_jiexi.setReturnAnwser(new QuestionEdittextView_jiexi.returnAnwser() {
                                @Override
                                public void returnanwser(String str) {
                                    // Stores the reply on the question of the page on screen and
                                    // turns its answer-sheet cell to "2".
                                    questionModel.getData().get(viewpageIndex).setReply(str);
                                    answersheetModelList.get(viewpageIndex).setColortag("2");

                                }
                            });
                        questionEdittextView_jiexi.setData(model);
                        viewList.add(questionEdittextView_jiexi);
                    } else {
                        //单选多选题解析布局
                        QuestionSingLeelectionView_jiexi questionSingLeelectionView_jiexi = new QuestionSingLeelectionView_jiexi(JieXiActivity.this);
                        questionSingLeelectionView_jiexi.setReturnAnwser(new QuestionSingLeelectionView_jiexi.returnAnwser() {
                            @Override
                            public void returnanwser(String str) {
                                model.getAnswer();
                                questionModel.getData().get(viewpageIndex).setReply(str);
                                answersheetModelList.get(viewpageIndex).setColortag("2");

                            }
                        });
                        questionSingLeelectionView_jiexi.setData(model);
                        questionSingLeelectionView_jiexi.setRightAnswer(model.getAnswer());
                        viewList.add(questionSingLeelectionView_jiexi);

                    }

                }


                // Builds the answer sheet, with id as the zero-based index and num as the 1-based
                // label; replies "A" and "" give colortags "2" and "1".
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    AnswersheetModel model = new AnswersheetModel();
                    model.setId("" + i);
                    if (questionModel.getData().get(i).getReply().equals("")) {
                        model.setColortag("1");
                    } else {
                        model.setColortag("2");
                    }
                    model.setNum("" + (i + 1));
                    answersheetModelList.add(model);
                }

                // Picks the first question with an empty reply as the start page, so replies "A",
                // "", "B" give index 1; if every reply is filled, viewpageIndex keeps its earlier
                // value.
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    if (questionModel.getData().get(i).getReply().equals("")) {
                        viewpageIndex = i;
                        break;
                    }
                }


                tv_titlenum.setText("1");
                tv_titleallnum.setText("" + viewList.size());
                tv_tag.setText(questionModel.getMessage());
                // The adapter is set only once viewList is complete, so the pager receives every
                // page together.
                viewPager.setAdapter(new GuidAdapter(viewList));
                viewPager.setCurrentItem(viewpageIndex);
            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).dismiss();
                Toast.makeText(JieXiActivity.this, "题库获取异常", Toast.LENGTH_LONG).show();
                finish();

            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).show();

            }
        });
    }

    /**
     * 答题卡
     */
    public void showEndDialog(final boolean ispost) {
        // With ispost true, it shows the answer sheet as a five-column grid, where tapping a cell
        // jumps to that page, plus an ok button that submits; with false, it checks for unanswered
        // questions straight away.
        if (ispost) {
            final SDDialogConfirm dialog = new SDDialogConfirm(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_answersheet, null);
            EmptyRecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            AnswersheetAdapter adapter = new AnswersheetAdapter(R.layout.adapter_answersheet, answersheetModelList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    viewPager.setCurrentItem(position);

                }
            });
            dialogView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts the questions whose trimmed reply is empty; none gives an isfinish of
                    // "1", and any gives "2".
                    int total = 0;
                    for (SingLeelectionModel singLeelectionModel : questionModel.getData()
                    ) {
                        Log.e("zsy", "singLeelectionModel=" + singLeelectionModel.getReply());
                        if (singLeelectionModel.getReply().toString().trim().equals("")) {
                            total++;
                        }

                    }
                    if (total == 0) {
                        setData("1");
                    } else {
                        setData("2");
                    }
                }
            });
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            int total = 0;
            for (SingLeelectionModel singLeelectionModel : questionModel.getData()
            ) {
                Log.e("zsy", "singLeelectionModel=" + singLeelectionModel.getReply());
                if (singLeelectionModel.getReply().toString().trim().equals("")) {
                    total++;
                }

            }
            if (total == 0) {
                setData("1");
            } else {
                // Asks before submitting with gaps: the succ callback closes the activity without
                // submitting, while the error callback submits with isfinish "2".
                UtilsView.showHomePageCollectionDialog("您还有" + total + "题目未完成是否交卷?", "確定", "取消", this, new DialogCallBack() {
                    @Override
                    public void succ(String type) {
                        finish();
                    }

                    @Override
                    public void error(String type) {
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
            case R.id.bt_next://下一题

                // viewpageIndex sets the paging limits: at size - 1 the next button only shows a
                // toast, and at 0 the previous button only shows a toast.
                if (viewpageIndex == viewList.size() - 1) {
                    Toast.makeText(JieXiActivity.this, "最后一题", Toast.LENGTH_LONG).show();
                } else {
                    viewPager.setCurrentItem(viewpageIndex + 1);
                }
                break;
            case R.id.bt_up://上一题
                if (viewpageIndex == 0) {
                    Toast.makeText(JieXiActivity.this, "第一题", Toast.LENGTH_LONG).show();
                } else {
                    viewPager.setCurrentItem(viewpageIndex - 1);
                }

                break;
            case R.id.im_collect://收藏
                // Passes the current state: "1" means the question is already collected, so
                // collect(true, ...) asks to remove it.
                if (questionModel.getData().get(viewpageIndex).getIscollect().equals("1")) {
                    collect(true, questionModel.getData().get(viewpageIndex).getId());
                } else {
                    collect(false, questionModel.getData().get(viewpageIndex).getId());
                }
                break;
            case R.id.im_datika://答题卡
                showEndDialog(true);
                break;
            case R.id.re_back:
                finish();
                break;

        }
    }

    /**
     * Toggles the favourite for question_id: iscollect true sends "2" and false sends "1", and the
     * icon and the model's iscollect are updated only on success, so a failed request leaves both
     * as they were.
     */
    public void collect(final boolean iscollect, String question_id) {
        Map map = new HashMap();
        map.put("user_id", Hawk.get("userid"));
        map.put("id", question_id);
        if (!iscollect) {
            map.put("iscollect", "1");
        } else {
            map.put("iscollect", "2");
        }
        OkHttpClientUtils.doPost(HttpState.collection, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).dismiss();
                // Updates the question at viewpageIndex at the moment the response arrives.
                if (iscollect) {
                    im_collect.setImageResource(R.mipmap.collect2);
                    questionModel.getData().get(viewpageIndex).setIscollect("2");
                } else {
                    im_collect.setImageResource(R.mipmap.collect1);
                    questionModel.getData().get(viewpageIndex).setIscollect("1");
                }

            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).show();
            }
        });
    }


    /**
     * 交卷
     */
    public void setData(final String isFinish) {

        Log.e("zsy", "new Gson().toJson(questionModel.getData())=" + new Gson().toJson(questionModel));

        // Sends the user id from Hawk, the whole questionModel as JSON with every reply, the
        // isfinish flag chosen by showEndDialog and the elapsed time in seconds.
        Map map = new HashMap();
        map.put("user_id", Hawk.get("userid"));
        map.put("answer", new Gson().toJson(questionModel));
        map.put("isfinish", isFinish);
        String stime = timer.getText().toString();
        String[] strings = stime.split(":");
        // Converts the timer text into seconds, each field counting 60 of the one after it:
        // "00:02:05" gives 2*60 + 5 = 125, and past an hour "00:1:02:05" gives 3600 + 125 = 3725.
        int time = 0;
        for (String string : strings) {
            time = time * 60 + Integer.parseInt(string);
        }
        map.put("time", "" + time);//总答题时间
        OkHttpClientUtils.doPost(HttpState.raise, map, new HttpResult() {
            @Override
            public void succ(String response) {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).dismiss();
                Toast.makeText(JieXiActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                // The Hawk value "questiontag" decides the flow: for the two exam kinds, a
                // one-button notice comes first and its confirm opens the report; otherwise the
                // report opens at once.
                String questiontag=Hawk.get("questiontag");
                if("模拟考试".equals(questiontag)||"历年真题".equals(questiontag)){
                    UtilsView.showOneButton("答案已提交,请等待老师批卷!", "确定", "", JieXiActivity.this, new DialogCallBack() {
                        @Override
                        public void succ(String type) {
                            LianXiJieGuoBean model = new Gson().fromJson(response, LianXiJieGuoBean.class);
                            startActivity(new Intent(JieXiActivity.this, BaoGaoActivity.class).putExtra("answer_id", model.getData().getAnswer_id()));
                            finish();
                        }

                        @Override
                        public void error(String type) {

                        }
                    });
                }else {
                    LianXiJieGuoBean model = new Gson().fromJson(response, LianXiJieGuoBean.class);
                    startActivity(new Intent(JieXiActivity.this, BaoGaoActivity.class).putExtra("answer_id", model.getData().getAnswer_id()));
                    finish();
                }



            }

            @Override
            public void error(String error) {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).dismiss();
                Toast.makeText(JieXiActivity.this, error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(JieXiActivity.this, dialog).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the chronometer started in onCreate before the activity is torn down.
        timer.stop();
        super.onDestroy();

    }
}
