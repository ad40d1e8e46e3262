package com.example.zhongxdsproject.bean;

import java.util.List;

/**
 * Reply of batch_info: the questions of one answer sheet to grade, with the student's answer and the
 * grade so far (reply: the teacher's comment, "" while ungraded; fraction: the score).
 */
public class PiGaiQuestionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String answer;
        private String reply;
        private String fraction;
        private String answer_info_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getReply() {
            return reply;
        }

        public String getFraction() {
            return fraction;
        }

        public String getAnswer_info_id() {
            return answer_info_id;
        }
    }
}
