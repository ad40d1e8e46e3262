/*
 * Screen that only sets the activity_kaikedetails layout; it binds no views and loads no data.
 */
package com.example.zhongxdsproject.ui;

import android.os.Bundle;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

public class KaiKeDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaikedetails);
    }
}
