/*
 * Shows the score-estimate screen as a list of ten empty TestevaluationModel rows filled in
 * locally, without any request. It also writes the same three Hawk keys that StartShangkeActivity
 * writes on creation.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.adapter.TestEvaluationAdapter;
import com.example.zhongxdsproject.model.TestevaluationModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class TestEvaluationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TestEvaluationAdapter mAdapter;
    List< TestevaluationModel>list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testevaluation);
        // init needs the bound title and list, so binding must come first.
        ButterKnife.bind(this);
        init();
        // Runs after init, overwriting these keys on each creation of this screen.
        Hawk.put("ltem_bank_id","");
        Hawk.put("title","闲逛");
        Hawk.put("type",3);

    }

    public void init(){
        tv_title.setText("估分");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the same list, so rows added below show after the notify call.
        mAdapter=new TestEvaluationAdapter(R.layout.adapter_testevaluation,list);
        recyclerView.setAdapter(mAdapter);

        // Adds ten default-constructed models, so each row renders whatever an empty model gives.
        for(int i=0;i<10;i++){
            list.add(new TestevaluationModel());
        }
        mAdapter.notifyDataSetChanged();
    }
}
