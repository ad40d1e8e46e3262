/*
 * Holds a data array of past-exam years, each an id, a name and a content string, read-only after
 * parsing.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of true_question: past-exam years. */
public class TureYearModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
