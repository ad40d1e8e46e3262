/*
 * Holds a data array of orders, each with an id, an order number, a course title, a price string
 * and an int completion flag.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_order_list; is_end 1 = finished. */
public class MyOrderListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String order_sn;
        private String course_title;
        /**
         * The price is kept as a string, so any arithmetic on it needs parsing first.
         */
        private String price;
        /**
         * A missing key gives 0, which reads as not finished.
         */
        private int is_end;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_end() {
            return is_end;
        }
    }
}
