/*
 * Holds a data array of one year's papers, each with an id, title, count, time and an int status
 * flag.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of true_topic_list: the papers of one year; is_end 1 = unfinished. */
public class TureyearchildrenModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String count;
        private String time;
        /**
         * A missing key parses as 0, which under the 1 = unfinished rule reads as finished.
         */
        private int is_end;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getTime() {
            return time;
        }

        public int getIs_end() {
            return is_end;
        }
    }
}
