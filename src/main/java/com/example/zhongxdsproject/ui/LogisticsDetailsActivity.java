/*
 * Shows a logistics detail list. init titles the screen, attaches an adapter over the list field
 * and places an empty-state view beside the recycler. data then adds one blank
 * LogisticsDetailsModel, so the list holds a single row after onCreate. onCreate ends by writing
 * three Hawk entries.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.LogisticsDetailsAdapter;
import com.example.zhongxdsproject.model.LogisticsDetailsModel;
import com.example.zhongxdsproject.view.EmptyRecyclerView;
import com.fanwe.lib.dialog.impl.SDDialogConfirm;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/*
物流详情
 */
public class LogisticsDetailsActivity extends BaseActivity {

   SDDialogConfirm dialog;
    LogisticsDetailsAdapter mAdapter;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The adapter is built over this same list instance, so rows appear by adding to it and
     * calling notifyDataSetChanged.
     */
    private List<LogisticsDetailsModel> list = new ArrayList<>();
    int FirstResult = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logisticsdetails);
        ButterKnife.bind(this);
        init();
        // These writes run after init and overwrite whatever Hawk held under these keys. type is
        // stored as an integer.
        Hawk.put("ltem_bank_id", "");
        Hawk.put("title", "闲逛");
        Hawk.put("type", 3);

    }

    public void init() {
        tv_title.setText("物流详情");
        dialog = new SDDialogConfirm(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogisticsDetailsAdapter(R.layout.adapter_logisticsdetails, list);
        recyclerView.setAdapter(mAdapter);


        // The empty view is inflated without a parent, then added to the recycler's own parent,
        // filling it and centered, before being given to setEmptyView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewGroup) recyclerView.getParent()).addView(inflate, layoutParams);
        recyclerView.setEmptyView(inflate);
        data();

    }

    public void data() {

        list.add(new LogisticsDetailsModel());
        mAdapter.notifyDataSetChanged();
    }

}
