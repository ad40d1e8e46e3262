/*
 * Fills in the three hooks that CourseListFragment needs for the timetable tab: the endpoint url,
 * an adapter over the inherited list, and a parser for the reply text. This tab also hands the
 * adapter the school id it keeps. The base class holds the ids and the list.
 */
package com.example.zhongxdsproject.activity.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.KeChengBiaoAdapter;
import com.example.zhongxdsproject.bean.KeChengBiaoBean;
import com.example.zhongxdsproject.http.HttpState;
import com.google.gson.Gson;

import java.util.List;

/**
 * Timetable page (课程表) of KeChengXuexiActivity: the lessons of one course from course_progress.
 * A row's button opens the live lesson or its replay (KeChengBiaoAdapter).
 */
public class KeChengBiaoFragment extends CourseListFragment<KeChengBiaoBean.DataBean> {

    /**
     * The platform recreates fragments through a no-argument constructor, so this one has to stay.
     */
    public KeChengBiaoFragment() {
    }

    /**
     * type is accepted but not passed on; only courseId and course_school_id reach the base class.
     */
    public KeChengBiaoFragment(String courseId, String type, String course_school_id) {
        super(courseId, course_school_id);
    }

    @Override
    String url() {
        return HttpState.course_progress;
    }

    @Override
    BaseQuickAdapter<KeChengBiaoBean.DataBean, BaseViewHolder> adapter() {
        // course_school_id is the value the constructor gave the base class. The adapter wraps the
        // inherited list object, so that list must stay the same instance.
        return new KeChengBiaoAdapter(R.layout.adapter_item_kechengbiao, list, course_school_id);
    }

    @Override
    List<KeChengBiaoBean.DataBean> rows(String data) {
        // Parses the reply as KeChengBiaoBean and returns its data array, which is null when the
        // reply has no data.
        return new Gson().fromJson(data, KeChengBiaoBean.class).getData();
    }
}
