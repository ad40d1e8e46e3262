/*
 * Runs the course study screen: three tabs backed by fragments built from the course_id, type and
 * course_school_id extras, plus a button that opens live playback. onCreate first posts a request
 * for the play URL and keeps the parsed response in getPushUrlBean and currentUrL. The start
 * button does nothing until that response has arrived. The tab strip is then linked to the
 * ViewPager and its indicator and tab widths are adjusted. setTabWidth runs after layout through
 * post and reaches into each tab view by reflection to shrink it to its text width.
 */
package com.example.zhongxdsproject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.fragment.JiangYiFragment;
import com.example.zhongxdsproject.activity.fragment.KeChengBiaoFragment;
import com.example.zhongxdsproject.activity.fragment.ZuoYeFragment;
import com.example.zhongxdsproject.bean.GetPushUrlBean;
import com.example.zhongxdsproject.http.HttpResult;
import com.example.zhongxdsproject.http.HttpState;
import com.example.zhongxdsproject.http.OkHttpClientUtils;
import com.example.zhongxdsproject.utils.IndicatorLineUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeChengXuexiActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_kaishi_xuexi)
    TextView tvKaishiXuexi;

    /**
     * The order matches the fragments list built in onCreate. getPageTitle indexes this array with
     * the same position, so both must keep three entries in step.
     */
    private String[] titles = {"课程表", "讲义", "作业"};
    private String course_school_id;
    private List<Fragment> fragments;
    public static final int START_LIVE_PLAY = 100;
    private GetPushUrlBean getPushUrlBean;
    private String currentUrL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_xuexi);
        ButterKnife.bind(this);
        String course_id = getIntent().getStringExtra("course_id");
        String course_info_id = getIntent().getStringExtra("course_info_id");
        String type = getIntent().getStringExtra("type");
        course_school_id = getIntent().getStringExtra("course_school_id");

        //获取直播地址
        Map<String, String> map = new HashMap<>();
        map.put("course_info_id", course_info_id);
        map.put("course_school_id", course_school_id);
        map.put("user_id", Hawk.get("userid"));
        // start and error are empty, so a failed request shows nothing and leaves getPushUrlBean
        // null, which keeps the start button inert.
        OkHttpClientUtils.doPost(HttpState.get_play_url, map, new HttpResult() {
            @Override
            public void start() {
            }

            @Override
            public void succ(String s) {
                // Both fields are set together here and are read only by the click handler.
                getPushUrlBean = new Gson().fromJson(s, GetPushUrlBean.class);
                currentUrL = getPushUrlBean.getData().getUrl();
            }

            @Override
            public void error(String msg) {
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new KeChengBiaoFragment(course_id, type, course_school_id));
        fragments.add(new JiangYiFragment(course_id, type, course_school_id));
        fragments.add(new ZuoYeFragment(course_id, type, course_school_id));

        // Tabs added here do not last: setupWithViewPager and setTabsFromPagerAdapter below each
        // rebuild the tabs from the adapter's page titles.
        for (int i = 0; i < titles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }

        // getItem returns the fragment instances already held in the list instead of creating new
        // ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(adapter);

        // The indicator is set first; setTabWidth then gives each tab a 10-pixel margin on both
        // sides, applied only once the tabs have been laid out.
        IndicatorLineUtil.setIndicator(tablayout, 40, 40);
        setTabWidth(tablayout, 10);
    }

    public static void setTabWidth(TabLayout tabLayout, final int padding) {
        // Posted so that it runs after the TabLayout's layout pass, when the tab views exist and
        // may already have widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child of the TabLayout is taken as the LinearLayout strip that
                    // holds the tab views.
                    LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
                    int tagCount = layout.getChildCount();
                    for (int i = 0; i < tagCount; i++) {
                        View tabView = layout.getChildAt(i);

                        //利用反射拿到它的mTextView属性
                        Field field = tabView.getClass().getDeclaredField("mTextView");
                        field.setAccessible(true);
                        TextView textView = (TextView) field.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //拿到控件宽度
                        int width = 0;
                        width = textView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // passes unspecified specs, which gives the width the text would like.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: text 60 px wide with padding 10 gives a tab 60 px wide, with 10
                        // px on each side, taking 80 px of the strip.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_kaishi_xuexi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_kaishi_xuexi:
                // Null until the play-URL request succeeds, so early taps are ignored.
                if (getPushUrlBean == null) {
                    return;
                }
                //开始直播
                startActivity(new Intent(this, TXLiveAudienceActivity.class)
                        .putExtra("url", currentUrL).putExtra("group_id", getPushUrlBean.getData().getGroupid())
                        .putExtra("open_punch_id", getPushUrlBean.getData().getOpen_punch_id()));
                break;
            default:
        }
    }
}
