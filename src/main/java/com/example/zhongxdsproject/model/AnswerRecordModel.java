/*
 * Gson target for answer_record: data is a list of DataBean records, each with an id, a title, a
 * time string and the is_use flag, and Gson fills the private fields directly because there are no
 * setters.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of answer_record; is_use 1 = unfinished. */
public class AnswerRecordModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String answer_id;
        private String title;
        private String time;
        private int is_use;

        public String getAnswer_id() {
            return answer_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public int getIs_use() {
            return is_use;
        }
    }
}
