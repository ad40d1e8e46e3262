package com.example.zhongxdsproject.bean;

/** Reply of raise: the id of the new answer sheet. */
public class LianXiJieGuoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String answer_id;

        public String getAnswer_id() {
            return answer_id;
        }
    }
}
