/*
 * Shows the activity_open_chat layout and adds no behaviour beyond BaseActivity.
 */
package com.example.zhongxdsproject.activity;

import android.os.Bundle;

import com.example.zhongxdsproject.BaseActivity;
import com.example.zhongxdsproject.R;

public class OpenChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_chat);
    }
}
