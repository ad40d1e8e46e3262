/*
 * Shows a screen whose title is set to a fixed string. On creation it overwrites the shared Hawk
 * keys ltem_bank_id, title and type, which QuestionActivity also writes for each question; here it
 * writes an empty id and type 3.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;
import com.orhanobut.hawk.Hawk;

public class PdfViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        init();
        Hawk.put("ltem_bank_id","");
        Hawk.put("title",""+"闲逛");
        Hawk.put("type",3);

    }
    public void init(){
        tv_title.setText("合同详情");

    }

}
