/*
 * Holds one data object for the course on the order form: its title, time, count and price, all as
 * strings.
 */
package com.example.zhongxdsproject.model;

/** Reply of order_list: the course being ordered. */
public class OrderInformationTopModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String course_title;
        private String time;
        private String count;
        /**
         * The price is a string, so any total built from it and the count needs both values parsed
         * first.
         */
        private String course_price;

        public String getCourse_title() {
            return course_title;
        }

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }

        public String getCourse_price() {
            return course_price;
        }
    }
}
