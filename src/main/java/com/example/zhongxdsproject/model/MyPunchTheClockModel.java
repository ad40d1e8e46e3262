/*
 * Holds one data object describing the class to punch for: the user's image and name, the class
 * and lesson title, the address and time, the begin and end punch values, and the lesson and
 * school ids that identify the class record.
 */
package com.example.zhongxdsproject.model;

/** Reply of punch_info: today's class; class_begin/class_end are "" until punched. */
public class MyPunchTheClockModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String user_name;
        private String classes;
        private String title;
        private String address;
        private String time;
        /**
         * Both punch stamps are strings, so they are compared as text. The two ids below are
         * strings too, while TeacherChooseModel holds the same keys as ints.
         */
        private String class_begin;
        private String class_end;
        private String course_info_id;
        private String course_school_id;

        public String getImg() {
            return img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getClasses() {
            return classes;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public String getClass_begin() {
            return class_begin;
        }

        public String getClass_end() {
            return class_end;
        }

        public String getCourse_info_id() {
            return course_info_id;
        }

        public String getCourse_school_id() {
            return course_school_id;
        }
    }
}
