/*
 * Holds one data object for the listening card: an image, a code and a logo, the course title and
 * teacher, the user and school names, the start and end times, the class title and the seat. All
 * eleven values are strings with getters only, so the model is read-only once parsed.
 */
package com.example.zhongxdsproject.model;

/** Reply of my_card: the listening card. */
public class TingKeZhengModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String code;
        private String logo;
        private String course_title;
        private String teacher;
        private String user_name;
        private String school_name;
        /**
         * This is the start of the span that end_time closes. Both stay as the reply's text, with
         * no date parsing here.
         */
        private String time;
        private String end_time;
        private String class_title;
        private String seat;

        public String getImg() {
            return img;
        }

        public String getCode() {
            return code;
        }

        public String getLogo() {
            return logo;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getTime() {
            return time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getSeat() {
            return seat;
        }
    }
}
