/*
 * Holds one order's details under data: the course title and time span, count, sale and invite
 * values, price, class id, delivery mode, contact name and mobile, pickup address, order number
 * and creation time. Only the mode is numeric; every other value is a string and nothing has a
 * setter.
 */
package com.example.zhongxdsproject.model;

/** Reply of my_order_info; order_mode 1 = delivery, else self-pickup. */
public class OrderDetailsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String start_time;
        private String end_time;
        private String count;
        private String sale_id;
        private String invite;
        private String price;
        private String class_id;
        /**
         * This is an int, so a missing key parses as 0, which under the 1 = delivery rule counts
         * as self-pickup.
         */
        private int order_mode;
        private String name;
        private String mobile;
        private String take_address;
        private String order_sn;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCount() {
            return count;
        }

        public String getSale_id() {
            return sale_id;
        }

        public String getInvite() {
            return invite;
        }

        public String getPrice() {
            return price;
        }

        public String getClass_id() {
            return class_id;
        }

        public int getOrder_mode() {
            return order_mode;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTake_address() {
            return take_address;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
