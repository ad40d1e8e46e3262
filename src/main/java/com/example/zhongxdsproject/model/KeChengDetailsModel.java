/*
 * Holds one course's detail record under a single data object, not a list. Every value except the
 * collection flag stays a string, so counts, sold, surplus and price must be parsed by whoever
 * uses them.
 */
package com.example.zhongxdsproject.model;

/** Reply of course_info_title: course details; course_tag 1 = collected. */
public class KeChengDetailsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String explain;
        private String time;
        private String number;
        private String sold;
        private String price;
        private String surplus;
        /**
         * This is a primitive int, so a reply without course_tag leaves it 0, which reads as not
         * collected under the 1 = collected rule.
         */
        private int course_tag;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getTime() {
            return time;
        }

        public String getNumber() {
            return number;
        }

        public String getSold() {
            return sold;
        }

        public String getPrice() {
            return price;
        }

        public String getSurplus() {
            return surplus;
        }

        public int getCourse_tag() {
            return course_tag;
        }
    }
}
