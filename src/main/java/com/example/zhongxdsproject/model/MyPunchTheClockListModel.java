/*
 * Holds one data object with two parts. The course header gives the title, seat, class, count and
 * time. The open_punch list holds punch records, each with a time, an address, a lesson title, and
 * the class begin and end stamps. Every value is a string and there are no setters, so the model
 * is read-only after parsing.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of punch_list: the course and its punch records. */
public class MyPunchTheClockListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CourseBean course;
        /**
         * This is null if the reply omits the key, while an empty array gives an empty list.
         */
        private List<OpenPunchBean> open_punch;

        public CourseBean getCourse() {
            return course;
        }

        public List<OpenPunchBean> getOpen_punch() {
            return open_punch;
        }

        public static class CourseBean {
            private String course_title;
            private String seat;
            private String classes;
            /**
             * The count is a string, not a number, so it can be shown as is but must be parsed for
             * any counting.
             */
            private String count;
            private String time;

            public String getCourse_title() {
                return course_title;
            }

            public String getSeat() {
                return seat;
            }

            public String getClasses() {
                return classes;
            }

            public String getCount() {
                return count;
            }

            public String getTime() {
                return time;
            }
        }

        public static class OpenPunchBean {
            private String time;
            private String address;
            private String course_info_title;
            private String class_begin;
            private String class_end;

            public String getTime() {
                return time;
            }

            public String getAddress() {
                return address;
            }

            public String getCourse_info_title() {
                return course_info_title;
            }

            public String getClass_begin() {
                return class_begin;
            }

            public String getClass_end() {
                return class_end;
            }
        }
    }
}
