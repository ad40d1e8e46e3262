/*
 * Maps the list of answer sheets waiting for grading: the sheet id, student name, paper title and
 * avatar url for each row. All fields are strings.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Reply of batch_volume: answer sheets waiting for grading. */
public class PiJuanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id that later requests use to load this sheet's questions.
         */
        private String answer_id;
        private String user_name;
        private String title;
        private String img;

        public String getAnswer_id() {
            return answer_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
