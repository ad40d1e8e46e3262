/*
 * Holds the user's course list under data. Each entry links a lesson, its course and a school
 * record, with a title, two time strings, a kind string and the numeric tag that picks the class
 * form.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_course; tag 1 face-to-face, 2 live, 3 replay. */
public class MianshoubanModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_info_id;
        private String course_id;
        private String course_title;
        private String time;
        private String start_time;
        /**
         * This is an int, so a missing tag parses as 0, which matches none of the three listed
         * forms.
         */
        private int tag;
        private String type;
        private String course_school_id;

        public String getCourse_info_id() {
            return course_info_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getTime() {
            return time;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public String getCourse_school_id() {
            return course_school_id;
        }
    }
}
