/*
 * Runs a grading session for one answer sheet: it fetches the sheet's items by answer_id, shows
 * each item as a page in a ViewPager, lets the grader move between pages by buttons or swipes, and
 * posts the collected content and scores back to the server. The page in view is tracked in
 * viewpageIndex, which the page listener writes and the buttons read. The fetch must have filled
 * questionModel and viewList before the next button is pressed, since onClick reads both directly.
 * A chronometer starts counting as soon as the screen opens.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.GuidAdapter;
import com.example.zhongxdsproject.bean.PiGaiQuestionBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.PiJuanAnswerModel;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.view.QuestionAnswertextView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PiGaiQuestionActivity extends BaseActivity  implements View.OnClickListener {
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
    /**
     * Parsed server response, null until the batch_info request succeeds; both the page listener
     * and the next button read from it.
     */
    PiGaiQuestionBean questionModel;
    /**
     * Holds one page per item, in the same order as questionModel's data list, so index i in both
     * refers to the same item. onClick relies on this pairing and on every entry being a
     * QuestionAnswertextView.
     */
    private List<View> viewList = new ArrayList<View>();

    /**
     * Index of the page in view; the previous and next buttons use it to pick the neighbouring
     * page and to decide when to submit.
     */
    int viewpageIndex = 0;
    SDDialogConfirm dialog;
    @BindView(R.id.timer)
    Chronometer timer;//时间
    private String answer_id;
    /**
     * Rebuilt from scratch on each next-button press and sent as the question field by submit.
     */
    List<PiJuanAnswerModel> answersheetModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pi_gai_question);
        // Read before addViewPage runs, because the fetch there sends it as the answer_id
        // parameter.
        answer_id=getIntent().getStringExtra("answer_id");
        ButterKnife.bind(this);
        init();
        addViewPage();
        startTime();
    }

    //开始计时
    public void startTime(){
        timer.setBase(SystemClock.elapsedRealtime());
        // The base was set to the current time on the line above, so the difference is 0 ms, hour
        // is 0, and the format becomes "00:" followed by the chronometer's own elapsed-time text.
        int hour = (int) ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000 / 60);
        timer.setFormat("0" + String.valueOf(hour) + ":" + "%s");
        timer.start();
    }

    /**
     * 初始化
     */
    public void init() {
        dialog = new SDDialogConfirm(this);
        bt_next.setOnClickListener(this);
        bt_up.setOnClickListener(this);
        im_collect.setOnClickListener(this);
        im_datika.setOnClickListener(this);
        re_back.setOnClickListener(this);
    }

    /**
     * ViewPage滑动
     */
    public void addViewPage() {
        // The request is asynchronous, so this listener is attached before any pages exist and has
        // nothing to report until the success callback sets the adapter.
        data();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the first visible page's position while scrolling and
                // settling, so the counter, viewpageIndex and the button label follow each move.
                tv_titlenum.setText("" + (i + 1));
                tv_titleallnum.setText("" + viewList.size());
                viewpageIndex = i;
                // On the last page the next button becomes submit; with 5 pages that happens at
                // position 4.
                if (i == viewList.size() - 1) {
                    bt_next.setText("立即提交");
                } else {
                    bt_next.setText("下一题");
                }
                // Saves the current item's id and title, with a type of 1, in Hawk storage under
                // these keys each time the pages scroll.
                Hawk.put("ltem_bank_id", questionModel.getData().get(i).getId());
                Hawk.put("title", questionModel.getData().get(i).getTitle());
                Hawk.put("type", 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }

    /**
     * 请求数据
     */
    public void data() {
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("answer_id", answer_id);
        OkHttpClientUtils.doPost(HttpState.batch_info, mapData, new HttpResult() {

            @Override
            public void succ(String json) {
                // The same dialog object is shown in start and dismissed in both succ and error.
                UtilsView.showHttpDialog(PiGaiQuestionActivity.this, dialog).dismiss();
                questionModel = new Gson().fromJson(json,PiGaiQuestionBean.class);
                // finish only schedules the close, so the code below still runs and builds no
                // pages when the list is empty.
                if (questionModel.getData().size()==0){
                    Toast.makeText(PiGaiQuestionActivity.this,"没有需要批改的卷子",Toast.LENGTH_LONG).show();
                    finish();
                }

                List<PiGaiQuestionBean.DataBean> data=questionModel.getData();
                // Builds one page per item in server order, which keeps viewList aligned by index
                // with the data list.
                for (int i = 0; i < data.size(); i++) {
                    PiGaiQuestionBean.DataBean dataItem = data.get(i);
                    QuestionAnswertextView view;
                    view = new QuestionAnswertextView(PiGaiQuestionActivity.this);
                    view.setData(dataItem);
                    view.getContent();
                    view.getFraction();
                    viewList.add(view);
                }

                // Opens on the first item whose reply is an empty string; if no reply is empty,
                // viewpageIndex keeps its prior value, which is 0 on first load. For example,
                // replies "a", "", "" open on index 1.
                for (int i = 0; i < questionModel.getData().size(); i++) {
                    if (questionModel.getData().get(i).getReply().equals("")){
                        viewpageIndex=i;
                        break;
                    }
                }
                tv_titlenum.setText("1");
                tv_titleallnum.setText("" + viewList.size());
                // GuidAdapter takes the prepared view list, then setCurrentItem jumps to the page
                // chosen above.
                viewPager.setAdapter(new GuidAdapter(viewList));
                viewPager.setCurrentItem(viewpageIndex);
            }

            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(PiGaiQuestionActivity.this, dialog).dismiss();
                Toast.makeText(PiGaiQuestionActivity.this, "题库获取异常", Toast.LENGTH_LONG).show();
                // Any fetch failure closes the screen, because there is nothing to grade.
                finish();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(PiGaiQuestionActivity.this, dialog).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_up://上一题
                // Index 0 has no previous page, so only a toast is shown.
                if (viewpageIndex == 0) {
                    Toast.makeText(this, "第一题", Toast.LENGTH_LONG).show();
                } else {
                    viewPager.setCurrentItem(viewpageIndex - 1);
                }
                break;
            case R.id.bt_next://下一题或者提交
                // Collects the current content and score of every page, not just the visible one,
                // so the list mirrors all pages at the moment of the press.
                List<PiGaiQuestionBean.DataBean> data=questionModel.getData();
                answersheetModelList.clear();
                for (int i = 0; i < data.size(); i++) {
                    PiGaiQuestionBean.DataBean dataItem = data.get(i);
                    QuestionAnswertextView questionView;
                    questionView = (QuestionAnswertextView)viewList.get(i);
                    String content= questionView.getContent();
                    String fraction= questionView.getFraction();
                    // A blank score is sent as "0", and blank content is normalised to an empty
                    // string.
                    if (TextUtils.isEmpty(fraction)){
                        fraction="0";
                    }
                    if (TextUtils.isEmpty(content)){
                        content="";
                    }
                    PiJuanAnswerModel piJuanAnswerModel=new PiJuanAnswerModel();
                    // Each entry is keyed by the item's answer_info_id rather than by its
                    // position.
                    piJuanAnswerModel.setId(dataItem.getAnswer_info_id());
                    piJuanAnswerModel.setAnswer_content(content);
                    piJuanAnswerModel.setFraction(fraction);
                    answersheetModelList.add(piJuanAnswerModel);
                }
                // With 4 pages, a press on index 3 submits; on any lower index the pager moves one
                // page forward and the collected list waits for a later submit.
                if (viewpageIndex == viewList.size() - 1) {
                    submit();
                } else {
                    viewPager.setCurrentItem(viewpageIndex + 1);
                }
                break;
            case R.id.im_collect:
                break;
            case R.id.im_datika:
                break;
            case R.id.re_back:
                finish();
                break;
        }
    }
    private void submit() {

        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("answer_id", answer_id);
        // The whole answer list goes as one JSON array string in the question field, with is_end
        // fixed to "1".
        mapData.put("question",new Gson().toJson(answersheetModelList));
        mapData.put("is_end","1");
        OkHttpClientUtils.doPost(HttpState.batch, mapData, new HttpResult() {
            @Override
            public void succ(String json) {
                UtilsView.showHttpDialog(PiGaiQuestionActivity.this,dialog).dismiss();
                Toast.makeText(PiGaiQuestionActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                // Closing returns to the caller; PiJuanActivity started this screen with request
                // code 1 and reloads its list in onActivityResult.
                finish();
            }
            @Override
            public void error(String message) {
                UtilsView.showHttpDialog(PiGaiQuestionActivity.this,dialog).dismiss();
                // On failure the screen stays open and shows the server message, so the grader can
                // press submit again.
                Toast.makeText(PiGaiQuestionActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(PiGaiQuestionActivity.this,dialog).show();
            }
        });
    }
}
