/*
 * Holds a message and a data array of classes, each with lesson and school ids, a title, a start
 * value and a client-side check flag. The start value and the flag have setters, so a row can
 * change in place.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of open_punch_list: a teacher's classes; hasChecked is client state. */
public class TeacherChooseModel {
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These ids are ints here, while MyPunchTheClockModel holds the same two keys as strings.
         */
        private int course_info_id;
        private int course_school_id;
        private String title;
        private String start;
        /**
         * This key is not in the reply, so it starts false for every parsed row.
         */
        private boolean hasChecked;

        public int getCourse_info_id() {
            return course_info_id;
        }

        public int getCourse_school_id() {
            return course_school_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public boolean isHasChecked() {
            return hasChecked;
        }

        public void setHasChecked(boolean hasChecked) {
            this.hasChecked = hasChecked;
        }
    }
}
