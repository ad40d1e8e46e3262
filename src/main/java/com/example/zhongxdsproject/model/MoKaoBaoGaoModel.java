/*
 * Holds a data array of report entries, each an answer id with a title and a time, all kept as
 * strings with getters only.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of report: mock-exam reports. */
public class MoKaoBaoGaoModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String answer_id;
        private String title;
        private String time;

        public String getAnswer_id() {
            return answer_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
