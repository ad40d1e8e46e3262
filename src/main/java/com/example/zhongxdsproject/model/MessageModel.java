/*
 * Holds a data array of message entries, each just a title and a time string, both read-only after
 * parsing.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_news_list. */
public class MessageModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
