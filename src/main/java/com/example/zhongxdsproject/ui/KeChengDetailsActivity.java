/*
 * Shows the details of one course, loaded by the id in the launching Intent, with three lazily
 * created tab fragments, a collect toggle and a button for choosing a class. init() calls data(),
 * which posts the course id and user id to HttpState.course_info_title, fills the text views and
 * the collect icon, and opens the first tab. Until that request succeeds, keChengDetailsModel is
 * null, and the tab listener, the class button and collect() all return early. collect() sends the
 * toggled state to HttpState.course_collect and flips isCollect only on success. The activity
 * listens on EventBus from onCreate to onDestroy and finishes when a WxEvent carries code "0".
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.fragment.FragmentKeChengBiao;
import com.example.zhongxdsproject.fragment.FragmentKeChengJieShao;
import com.example.zhongxdsproject.fragment.FragmentLaoShiJieShao;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.model.KeChengDetailsModel;
import com.example.zhongxdsproject.utils.MyToast;
import com.example.zhongxdsproject.utils.UtilsView;
import com.example.zhongxdsproject.wxapi.WxEvent;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right1)
    TextView tv_right1;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.contenter)
    FrameLayout contenter;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_peoplenum)
    TextView tv_peoplenum;
    @BindView(R.id.bt_qianzi)
    TextView bt_qianzi;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Progress dialog shared by the details request and the collect request.
     */
    SDDialogConfirm dialog;
    /**
     * Replaced by a new transaction on every setTabSelection call; no transaction is reused across
     * calls.
     */
    private FragmentTransaction transaction;
    /**
     * Each tab fragment stays null until its tab is first selected. After that it is kept and only
     * hidden or shown.
     */
    private FragmentKeChengJieShao fragmentOne = null;
    private FragmentKeChengBiao fragmentTwo = null;
    private FragmentLaoShiJieShao fragmentThree = null;
    /**
     * Parsed details reply; null until data() succeeds, which is the condition the early returns
     * test.
     */
    KeChengDetailsModel keChengDetailsModel;
    /**
     * Mirrors the server's collect state: set from course_tag in data() and flipped after each
     * successful collect().
     */
    boolean isCollect = false;
    /**
     * Intent extra that the class button passes unchanged to ChooseBanJiActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kechengdetails);
        // Registration lasts until onDestroy, so Event() can close this screen even while another
        // activity is in front.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Read before init(), because the class button set up there forwards it.
        type = getIntent().getStringExtra("type");
        init();
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WxEvent event) {
        // The event's type text is shown as a toast whatever its code; only code "0" closes the
        // screen.
        MyToast.show(KeChengDetailsActivity.this, event.getType());
        if (event.getCode().equals("0")) {
            finish();
        }
    }

    public void init() {
        dialog = new SDDialogConfirm(KeChengDetailsActivity.this);
        tv_title.setText("课程详情");
        // Starts with the not-collected icon; data() replaces it once the real state is known.
        tv_right1.setBackgroundResource(R.mipmap.collect2);
        tv_right1.setVisibility(View.VISIBLE);
        tv_right2.setBackgroundResource(R.mipmap.share);
        tv_right2.setVisibility(View.VISIBLE);
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tabs need the course id: until data() has succeeded a tab tap does nothing.
                if (keChengDetailsModel == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_one:
                        setTabSelection(1);
                        break;
                    case R.id.rb_tow:
                        setTabSelection(2);
                        break;
                    case R.id.rb_three:
                        setTabSelection(3);
                        break;
                }
            }
        });
        bt_qianzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on keChengDetailsModel, which is assigned only when data() succeeds: until
                // then the tap does nothing.
                if (keChengDetailsModel == null) {
                    return;
                }
                // The course id becomes a string by concatenation with "", so id 12 is sent as
                // "12".
                startActivity(new Intent(KeChengDetailsActivity.this, ChooseBanJiActivity.class).putExtra("kechengID", "" + keChengDetailsModel.getData().getId()).putExtra("type",type));
            }
        });
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collect();
            }
        });
        // Runs once per creation; unlike InformationActivity, nothing reloads the details on
        // resume.
        data();
    }

    public void data() {
        Map map = new HashMap<>();
        // The course id comes from the "id" string extra and the user id from Hawk's "userid".
        map.put("id", getIntent().getStringExtra("id"));
        map.put("user_id", Hawk.get("userid"));
        OkHttpClientUtils.doPost(HttpState.course_info_title, map, new HttpResult() {
            @Override
            public void succ(String content) {
                UtilsView.showHttpDialog(KeChengDetailsActivity.this, dialog).dismiss();
                keChengDetailsModel = new Gson().fromJson(content, KeChengDetailsModel.class);
                tv_name.setText(keChengDetailsModel.getData().getTitle());
                tv_content.setText(keChengDetailsModel.getData().getExplain());
                tv_time.setText(keChengDetailsModel.getData().getTime());
                // Each count is placed in fixed text: a number of 30 gives "限售30人", and sold 12
                // gives "已开通12人".
                tv_num1.setText("限售" + keChengDetailsModel.getData().getNumber() + "人");
                tv_num2.setText("已开通" + keChengDetailsModel.getData().getSold() + "人");
                tv_money.setText("￥" + keChengDetailsModel.getData().getPrice());
                tv_peoplenum.setText("剩余" + keChengDetailsModel.getData().getSurplus() + "个名额");
                // A course_tag of 1 means collected; any other value is treated as not collected.
                if (keChengDetailsModel.getData().getCourse_tag() == 1) {
                    isCollect = true;
                } else {
                    isCollect = false;
                }
                if (isCollect) {
                    tv_right1.setBackgroundResource(R.mipmap.collect1);
                } else {
                    tv_right1.setBackgroundResource(R.mipmap.collect2);
                }
                // The first tab opens only here, because each fragment is created with the course
                // id taken from the model.
                setTabSelection(1);
            }

            @Override
            public void error(String content) {
                UtilsView.showHttpDialog(KeChengDetailsActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(KeChengDetailsActivity.this, dialog).show();
            }
        });
    }

    private void setTabSelection(int index) {
        // Every existing tab is hidden first, then the chosen one is added or shown. For index 1
        // to 3 only that tab is visible after the commit; any other index leaves every tab hidden.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        hideFragments(transaction);
        switch (index) {
            case 1:
                // 为空则创建并添加到界面上，否则直接显示
                if (fragmentOne == null) {
                    fragmentOne = new FragmentKeChengJieShao();
                    // The fragment receives the course id through init() before it is added. Later
                    // selections reuse this instance, so the id is never passed again.
                    fragmentOne.init("" + keChengDetailsModel.getData().getId());
                    transaction.add(R.id.contenter, fragmentOne);
                } else {
                    transaction.show(fragmentOne);
                }
                break;
            case 2:
                if (fragmentTwo == null) {
                    fragmentTwo = new FragmentKeChengBiao();
                    fragmentTwo.init("" + keChengDetailsModel.getData().getId());
                    transaction.add(R.id.contenter, fragmentTwo);
                } else {
                    transaction.show(fragmentTwo);
                }
                break;
            case 3:
                if (fragmentThree == null) {
                    fragmentThree = new FragmentLaoShiJieShao();
                    fragmentThree.init("" + keChengDetailsModel.getData().getId());
                    transaction.add(R.id.contenter, fragmentThree);
                } else {
                    transaction.show(fragmentThree);
                }
                break;
            default:
                break;
        }
        // The details reply may land after the screen was left (its state saved) or closed: the
        // tab is then still added, or dropped once the screen is gone, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The null checks skip tabs that have not been created yet.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragmentOne != null) {
            transaction.hide(fragmentOne);
        }
        if (fragmentTwo != null) {
            transaction.hide(fragmentTwo);
        }
        if (fragmentThree != null) {
            transaction.hide(fragmentThree);
        }
    }

    public void collect() {
        // Nothing to collect until data() has succeeded.
        if (keChengDetailsModel == null) {
            return;
        }
        Map map = new HashMap<>();
        map.put("user_id", Hawk.get("userid"));
        map.put("course_id", "" + keChengDetailsModel.getData().getId());
        // A course that is already collected sends "2", otherwise "1". For example, starting
        // uncollected, the request carries "1"; on success the icon becomes collect1 and isCollect
        // becomes true.
        if (isCollect) {
            map.put("course_tag", "2");
        } else {
            map.put("course_tag", "1");
        }
        OkHttpClientUtils.doPost(HttpState.course_collect, map, new HttpResult() {
            @Override
            public void succ(String content) {
                UtilsView.showHttpDialog(KeChengDetailsActivity.this, dialog).dismiss();
                // isCollect still holds the old state here, so the icon is set to match the
                // opposite state before the flag flips.
                if (isCollect) {
                    tv_right1.setBackgroundResource(R.mipmap.collect2);
                } else {
                    tv_right1.setBackgroundResource(R.mipmap.collect1);
                }
                isCollect = !isCollect;
            }

            @Override
            public void error(String content) {
                // On error neither the icon nor isCollect changes, so the screen keeps showing the
                // state from before the tap.
                UtilsView.showHttpDialog(KeChengDetailsActivity.this, dialog).dismiss();
            }

            @Override
            public void start() {
                UtilsView.showHttpDialog(KeChengDetailsActivity.this, dialog).show();
            }
        });
    }
}
