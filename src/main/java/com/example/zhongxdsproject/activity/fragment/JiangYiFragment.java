/*
 * Fills in the three hooks that CourseListFragment needs for the handout tab: the endpoint url, an
 * adapter over the inherited list, and a parser that turns the reply text into rows. The course
 * ids and the list itself belong to the base class.
 */
package com.example.zhongxdsproject.activity.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhongxdsproject.R;
import com.example.zhongxdsproject.activity.adapter.JiangYiAdapter;
import com.example.zhongxdsproject.bean.JiangYiBean;
import com.example.zhongxdsproject.http.HttpState;
import com.google.gson.Gson;

import java.util.List;

/**
 * Handout page (讲义) of KeChengXuexiActivity: the handouts of one course from my_course_handout.
 * A row's button downloads its file (JiangYiAdapter).
 */
public class JiangYiFragment extends CourseListFragment<JiangYiBean.DataBean> {

    /**
     * The platform recreates fragments through a no-argument constructor, so this one has to stay.
     */
    public JiangYiFragment() {
    }

    /**
     * type is accepted but not passed on; only courseId and course_school_id reach the base class.
     */
    public JiangYiFragment(String courseId, String type, String course_school_id) {
        super(courseId, course_school_id);
    }

    @Override
    String url() {
        return HttpState.my_course_handout;
    }

    @Override
    BaseQuickAdapter<JiangYiBean.DataBean, BaseViewHolder> adapter() {
        // The adapter wraps the inherited list object itself, so that list must not be swapped for
        // a new one.
        return new JiangYiAdapter(R.layout.adapter_item_jiangyi, list);
    }

    @Override
    List<JiangYiBean.DataBean> rows(String data) {
        // Parses the whole reply as JiangYiBean and returns its data array; a reply without data
        // gives null.
        return new Gson().fromJson(data, JiangYiBean.class).getData();
    }
}
