/*
 * Holds the parsed lesson list of a course: a top-level data array whose entries each carry a
 * lesson title and a time string, read through getters only.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of course_info_list: the lessons of a course. */
public class KeChengBiaoModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_info_title;
        private String time;

        public String getCourse_info_title() {
            return course_info_title;
        }

        public String getTime() {
            return time;
        }
    }
}
