/*
 * Runs a quiz over the user's collected questions, one ViewPager page per question, with a running
 * timer. onCreate binds views, wires clicks and starts the server request in data(), which builds
 * the pages, the answer-sheet entries and the adapter. viewpageIndex is the shared cursor: the
 * page listener and data() write it, and the answer callbacks, button clicks and collect() read
 * it. Answers are written into questionModel, and setData posts that whole model as JSON when the
 * user submits or leaves.
 */
package com.example.zhongxdsproject.ui;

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
import com.example.zhongxdsproject.adapter.AnswersheetAdapter;
import com.example.zhongxdsproject.adapter.GuidAdapter;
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

public class QuestionCollectActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_titlenum)
    TextView tv_titlenum;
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
    @BindView(R.id.timer)
    Chronometer timer;

    /**
     * Holds one page per question in the same order as questionModel.getData(), so a page index is
     * also a question index and an answer-sheet index.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Holds the current page; it starts at 0, data() moves it to the first unanswered question and
     * onPageScrolled keeps it in step with paging.
     */
    int viewpageIndex = 0;
    /**
     * Shared loading dialog; every request shows it in start() and dismisses it in succ() or
     * error().
     */
    SDDialogConfirm dialog;
    QuestionModel questionModel;
    /**
     * Holds one entry per question; colortag "1" marks unanswered and "2" marks answered, and
     * answer callbacks flip it to "2".
     */
    List<AnswersheetModel> answersheetModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Binding has to come before init(), because init() registers listeners on the bound
        // fields.
        ButterKnife.bind(this);
        init();
        // Starts the asynchronous load; pages and adapter only exist once the response arrives.
        addViewPage();
        startTime();
    }


    public void startTime() {

        // The Chronometer counts from this base, so the display starts at zero when the screen
        // opens.
        timer.setBase(SystemClock.elapsedRealtime()); // 当前系统已开机到现在的毫秒

        // Evaluated right after setBase, so the difference is about 0, hour is 0 and the format
        // becomes "00:%s"; after 75 seconds the display reads "00:01:15". The prefix is built once
        // and not recomputed.
        int hour = (int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000 / 60);
        timer.setFormat("0" + String.valueOf(hour) + ":%s");
        timer.start();
    }


    public  void init() {
        dialog = new SDDialogConfirm(this);
        bt_next.setOnClickListener(this);
        bt_up.setOnClickListener(this);
        im_collect.setOnClickListener(this);
        im_datika.setOnClickListener(this);
        re_back.setOnClickListener(this);
    }

    /**
     * 加载题目并监听翻页
     */
    public void addViewPage() {

        data();
        // onPageScrolled fires repeatedly during a swipe with the position of the left-hand page,
        // so the counter, button label, stored keys and collect icon follow that position.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                tv_titlenum.setText("" + (position + 1));
                tv_titleallnum.setText("" + viewList.size());

                viewpageIndex = position;
                // On the last page the next button reads as submit; onClick checks the same
                // condition to open the answer sheet instead of moving on.
                if (position == viewList.size() - 1) {
                    bt_next.setText("立即交卷");
                } else {
                    bt_next.setText("下一题");
                }

                // Stores the current question's id and title and a type of 1 in Hawk each time the
                // position is reported.
                Hawk.put("ltem_bank_id", questionModel.getData().get(position).getId());
                Hawk.put("title", questionModel.getData().get(position).getTitle());
                Hawk.put("type", 1);
                // An iscollect of "1" means favourited and shows collect1; any other value shows
                // collect2, the same mapping collect() applies after a toggle.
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
        // The request carries the stored user id plus the id and cat_id extras from the launching
        // Intent.
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("id", getIntent().getStringExtra("id"));
        map.put("cat_id", getIntent().getStringExtra("cat_id"));
        OkHttpClientUtils.doPost(HttpState.collect_info, map, new HttpResult() {
            @Override
            public void succ(String json) {
                // The shared dialog is dismissed before parsing, so it also closes on the
                // empty-list path.
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).dismiss();
                questionModel = new Gson().fromJson(json, QuestionModel.class);


                // finish() only schedules closing, so the rest of this method still runs; with no
                // questions the loops add nothing and an empty adapter is set.
                if (questionModel.getData().size() == 0) {
                    Toast.makeText(QuestionCollectActivity.this, "题库木有题", Toast.LENGTH_LONG).show();
                    finish();
                }

                for (SingLeelectionModel singLeelectionModel : questionModel.getData()) {
                    // Tags "4" and "5" get a free-text page; every other tag gets a choice page.
                    if (singLeelectionModel.getQuesttiontag().equals("4") || singLeelectionModel.getQuesttiontag().equals("5")) {
                        QuestionEdittextView questionEdittextView = new QuestionEdittextView(QuestionCollectActivity.this);
                        // The callback writes into the question at viewpageIndex, not into the
                        // loop's own question, so the page being answered must be the current one.
                        // answersheetModelList is filled further down, before any user input can
                        // fire this.
                        questionEdittextView.setReturnAnwser(new QuestionEdittextView.returnAnwser() {
                            @Override
                            public void returnanwser(String anwser) {
                                questionModel.getData().get(viewpageIndex).setReply(anwser);
                                answersheetModelList.get(viewpageIndex).setColortag("2");
                            }
                        });
                        questionEdittextView.setData(singLeelectionModel);
                        viewList.add(questionEdittextView);
                    } else {
                        QuestionSingLeelectionView questionSingLeelectionView = new QuestionSingLeelectionView(QuestionCollectActivity.this);
                        questionSingLeelectionView.setReturnAnwser(new QuestionSingLeelectionView.returnAnwser() {
                            @Override
                            public void returnanwser(String anwser) {
                                questionModel.getData().get(viewpageIndex).setReply(anwser);
                                answersheetModelList.get(viewpageIndex).setColortag("2");
                            }
                        });
                        questionSingLeelectionView.setData(singLeelectionModel);
                        viewList.add(questionSingLeelectionView);
                    }
                }

                // Builds one answer-sheet cell per question: id is zero-based, num one-based, and
                // the colour comes from the saved reply. Replies "", "A", "" give colortags 1, 2,
                // 1 and nums 1, 2, 3.
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    AnswersheetModel answersheetModel = new AnswersheetModel();
                    answersheetModel.setId(i + "");
                    if (questionModel.getData().get(i).getReply().equals("")) {
                        answersheetModel.setColortag("1");
                    } else {
                        answersheetModel.setColortag("2");
                    }
                    answersheetModel.setNum((i + 1) + "");
                    answersheetModelList.add(answersheetModel);
                }

                // Opens at the first question with an empty reply; replies "A", "", "" give index
                // 1. If every question is answered, viewpageIndex keeps its previous value.
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    if (questionModel.getData().get(i).getReply().equals("")) {
                        viewpageIndex = i;
                        break;
                    }
                }

                // The counter shows "1" here whatever the start index; onPageScrolled replaces it
                // with the real position once the pager reports one.
                tv_titlenum.setText("1");
                tv_titleallnum.setText("" + viewList.size());
                tv_tag.setText(questionModel.getMessage());
                // The adapter is set only after every page is built, since it receives the
                // finished list.
                viewPager.setAdapter(new GuidAdapter(viewList));
                viewPager.setCurrentItem(viewpageIndex);
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).dismiss();
                Toast.makeText(QuestionCollectActivity.this, "题库获取异常", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).show();
            }
        });
    }

    /**
     * With tag true it shows the answer-sheet grid with a submit button; with tag false it counts
     * unanswered questions and either submits at once or asks first.
     */
    public void showEndDialog(boolean tag) {

        if (tag) {
            SDDialogConfirm sdDialogConfirm = new SDDialogConfirm(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_answersheet, null);
            EmptyRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Lays the answer sheet out as a grid five cells wide.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            AnswersheetAdapter answersheetAdapter = new AnswersheetAdapter(R.layout.adapter_answersheet, answersheetModelList);
            recyclerView.setAdapter(answersheetAdapter);
            answersheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A cell's position equals its question index, so tapping it jumps straight to
                    // that page.
                    viewPager.setCurrentItem(position);
                }
            });

            view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts replies that are blank after trimming; no blanks submits with
                    // isfinish "1", otherwise with "2".
                    int i = 0;
                    for (SingLeelectionModel singLeelectionModel : questionModel.getData()) {
                        Log.e("zsy", "singLeelectionModel=" + singLeelectionModel.getReply());
                        if (singLeelectionModel.getReply().toString().trim().equals("")) {
                            i++;
                        }
                    }

                    if (i == 0) {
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
            int i = 0;
            for (SingLeelectionModel singLeelectionModel : questionModel.getData()) {
                Log.e("zsy", "singLeelectionModel=" + singLeelectionModel.getReply());
                if (singLeelectionModel.getReply().toString().trim().equals("")) {
                    i++;
                }
            }

            if (i == 0) {
                setData("1");
            } else {
                // In this callback, succ closes the screen without saving, and error saves the
                // answers as unfinished ("2") and dismisses the shared loading dialog.
                UtilsView.showHomePageCollectionDialog("您还有" + i + "题目未完成是否交卷?", "確定", "取消", QuestionCollectActivity.this, new DialogCallBack() {
                    @Override
                    public void succ(String strJson) {
                        finish();
                    }

                    @Override
                    public void error(String msg) {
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
            case R.id.im_datika:
                showEndDialog(true);
                break;

            case R.id.re_back:
                showEndDialog(false);
                break;


            case R.id.bt_next:
                // On the last page the next button opens the answer sheet instead of paging past
                // the end.
                if (viewpageIndex == viewList.size() - 1) {
                    showEndDialog(true);
                } else {
                    viewPager.setCurrentItem(viewpageIndex + 1);
                }
                break;
            case R.id.bt_up:
                // On the first page the back button only shows a toast, so the index never goes
                // below 0.
                if (viewpageIndex == 0) {
                    Toast.makeText(QuestionCollectActivity.this, "第一题", Toast.LENGTH_LONG).show();
                } else {
                    viewPager.setCurrentItem(viewpageIndex - 1);
                }
                break;
            case R.id.im_collect:
                // Passes the question's current favourite state; collect() sends the opposite
                // state to the server.
                if (questionModel.getData().get(viewpageIndex).getIscollect().equals("1")) {
                    collect(true, questionModel.getData().get(viewpageIndex).getId());
                } else {
                    collect(false, questionModel.getData().get(viewpageIndex).getId());
                }

                break;
        }
    }


    /**
     * super is not called, so the back key goes only into showEndDialog(false) and skips the
     * default back handling. Every key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //监控/拦截/屏蔽返回键
            showEndDialog(false);

        }
        return false;
    }


    /**
     * 收藏
     */
    public void collect(boolean iscollect, String questionMessage_id) {
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("id", questionMessage_id);

        if (!iscollect) {
            map.put("iscollect", "1");
        } else {
            map.put("iscollect", "2");
        }

        OkHttpClientUtils.doPost(HttpState.collection, map, new HttpResult() {
            @Override
            public void succ(String msg) {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).dismiss();

                if (iscollect) {
                    im_collect.setImageResource(R.mipmap.collect2);
                    questionModel.getData().get(viewpageIndex).setIscollect("2");
                } else {
                    im_collect.setImageResource(R.mipmap.collect1);
                    questionModel.getData().get(viewpageIndex).setIscollect("1");
                }
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).show();
            }
        });
    }


    /**
     * 保存答题数据
     */
    public void setData(String isfinish) {
        Log.e("zsy", "new Gson().toJson(questionModel.getData())=" + new Gson().toJson(questionModel));
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("answer", new Gson().toJson(questionModel));
        map.put("isfinish", isfinish);
        OkHttpClientUtils.doPost(HttpState.raise, map, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).dismiss();
                Toast.makeText(QuestionCollectActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void error(String msg) {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(QuestionCollectActivity.this, dialog).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the activity is torn down.
        timer.stop();
        super.onDestroy();

    }
}
