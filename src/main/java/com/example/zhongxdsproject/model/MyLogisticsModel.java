/*
 * Holds a data array of logistics entries, each an order id, a course title, a time string and an
 * int completion flag.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_logistics; is_end 1 = finished. */
public class MyLogisticsModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String course_title;
        private String time;
        /**
         * This is an int, so a missing key parses as 0 and reads as not finished.
         */
        private int is_end;

        public String getOrder_id() {
            return order_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getTime() {
            return time;
        }

        public int getIs_end() {
            return is_end;
        }
    }
}
