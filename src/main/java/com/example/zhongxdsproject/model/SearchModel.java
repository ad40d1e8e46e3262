/*
 * Holds a data array of search hits, each a question type, its problem text and a title.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of search; type 1..5 = single, multi, true/false, short answer, fill-in. */
public class SearchModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing key parses as 0, which is outside the 1..5 range.
         */
        private int type;
        private String problem;
        private String title;

        public int getType() {
            return type;
        }

        public String getProblem() {
            return problem;
        }

        public String getTitle() {
            return title;
        }
    }
}
