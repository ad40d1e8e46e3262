package com.example.zhongxdsproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;

/**
 * Teacher introduction (KeChengDetailsActivity tab 3). init(courseId) is called before the
 * fragment is added.
 * For now it keeps the id and shows the section name only.
 */
public class FragmentLaoShiJieShao extends ForResultNestedCompatFragment {
    String kechengId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_laoshijieshao, container, false);
    }

    public void init(String id) {
        kechengId = id;
    }
}
