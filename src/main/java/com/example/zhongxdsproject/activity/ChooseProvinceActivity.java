/*
 * Builds a two-pane region picker from the passed option tree: the left list holds the name of
 * each entry in getChina(), and a tap there hands that entry's children and name to the right-hand
 * adapter. The right pane keeps showing the last tapped city until another tap replaces it.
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
import com.example.zhongxdsproject.activity.adapter.ChooseProvinceHomeAdapter;
import com.example.zhongxdsproject.bean.GufenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker, opened from ChooseBanJiActivity (request 11) and GuFenActivity with the extra
 * "data" (GufenBean.DataBean): the cities on the left, the chosen city's areas on the right.
 * ChooseProvinceHomeItemAdapter returns the tapped area with result 100 and finishes.
 */
public class ChooseProvinceActivity extends BaseActivity {
    private GufenBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseprovince);
        data = (GufenBean.DataBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText("选择地区");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ChooseProvinceHomeAdapter homeAdapter = new ChooseProvinceHomeAdapter(this);
        ((ListView) findViewById(R.id.lv_right)).setAdapter(homeAdapter);
        // Names are collected in the order of getChina(), so a left-hand position indexes straight
        // back into getChina() in the click handler.
        List<String> names = new ArrayList<>();
        for (GufenBean.DataBean.ChinaBean chinaBean : data.getChina()) {
            names.add(chinaBean.getName());
        }
        ListView lv_left = findViewById(R.id.lv_left);
        lv_left.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, names));
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city's name travels with its areas, so the right-hand adapter has it for the
                // rows it shows.
                homeAdapter.setData(data.getChina().get(position).getChild(), data.getChina().get(position).getName());
            }
        });
        // Calls the click listener for position 0 directly, with no view, so the right pane shows
        // the first city's areas before any tap.
        lv_left.performItemClick(null, 0, 0);
    }
}
