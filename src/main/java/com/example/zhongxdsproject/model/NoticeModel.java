/*
 * Holds a data array of notices, each a title, a time and a content string, read-only after
 * parsing.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of news: notices. */
public class NoticeModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
