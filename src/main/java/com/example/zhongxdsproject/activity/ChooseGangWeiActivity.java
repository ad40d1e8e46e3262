/*
 * Builds a two-pane picker from the passed option tree: the left list holds the title of each kind
 * in getCat(), and a tap there hands that kind's children and title to the right-hand adapter. The
 * right pane keeps showing the last tapped kind until another tap replaces it.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.ChooseGangweiHomeAdapter;
import com.example.zhongxdsproject.bean.GufenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Post picker, opened from GuFenActivity with the extra "data" (GufenBean.DataBean): the post
 * kinds on the left, the chosen kind's posts on the right. ChooseGangweiHomeItemAdapter returns the
 * tapped post with result 100 ({cat_id, title}) and finishes.
 */
public class ChooseGangWeiActivity extends BaseActivity {
    private GufenBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseprovince);
        data = (GufenBean.DataBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText("选择岗位");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ChooseGangweiHomeAdapter homeAdapter = new ChooseGangweiHomeAdapter(this);
        ((ListView) findViewById(R.id.lv_right)).setAdapter(homeAdapter);
        // Titles are collected in the order of getCat(), so a left-hand position indexes straight
        // back into getCat() in the click handler.
        List<String> titles = new ArrayList<>();
        for (GufenBean.DataBean.CatBean catBean : data.getCat()) {
            titles.add(catBean.getTitle());
        }
        ListView lv_left = findViewById(R.id.lv_left);
        lv_left.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, titles));
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The kind's title is passed along with its children, so the right-hand adapter
                // has it for the rows it shows.
                homeAdapter.setData(data.getCat().get(position).getChild(), data.getCat().get(position).getTitle());
            }
        });
        // Calls the click listener for position 0 directly, with no view, so the right pane shows
        // the first kind's posts before any tap.
        lv_left.performItemClick(null, 0, 0);
    }
}
