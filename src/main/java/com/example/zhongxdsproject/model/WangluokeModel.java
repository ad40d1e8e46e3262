/*
 * Holds a data array of online course rows, each a course title, a time and a start time, all
 * strings with getters only.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_course for online courses (FragmentWangluokeAdapter rows). */
public class WangluokeModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_title;
        private String time;
        private String start_time;

        public String getCourse_title() {
            return course_title;
        }

        public String getTime() {
            return time;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
