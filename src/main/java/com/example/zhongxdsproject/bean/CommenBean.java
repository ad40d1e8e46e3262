package com.example.zhongxdsproject.bean;

/** Reply of submit_task (homework upload) and course_registration_card: code 200 = ok, else msg says why. */
public class CommenBean {
    public int code;
    public String msg;
}
