package com.example.zhongxdsproject.model;

/** Reply of sms and mail: the code sent. */
public class SmsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sms;

        public int getSms() {
            return sms;
        }
    }
}
