package com.example.zhongxdsproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zhongxdsproject.ForResultNestedCompatFragment;
import com.example.zhongxdsproject.R;

/**
 * Course introduction (KeChengDetailsActivity tab 1). init(courseId) is called before the
 * fragment is added.
 * For now it keeps the id and shows the section name only.
 */
public class FragmentKeChengJieShao extends ForResultNestedCompatFragment {
    String kechengId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kechengjieshao, container, false);
    }

    public void init(String id) {
        kechengId = id;
    }
}
