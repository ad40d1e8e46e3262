package com.example.zhongxdsproject.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.zhongxdsproject.R;

/**
 * Handout page (讲义) of KeChengXuexiActivity, built like ZuoYeFragment with
 * (course_id, type, course_school_id).
 * For now it keeps them and shows the page name only.
 */
public class JiangYiFragment extends Fragment {
    private String course_id;
    private String type;
    private String course_school_id;

    public JiangYiFragment(String courseId, String type, String course_school_id) {
        this.course_id = courseId;
        this.type = type;
        this.course_school_id = course_school_id;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_xuexi_jiangyi, container, false);
    }
}
