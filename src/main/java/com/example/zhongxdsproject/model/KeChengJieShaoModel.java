/*
 * Wraps a single data object whose only field is the introduction content string, which its getter
 * returns unchanged.
 */
package com.example.zhongxdsproject.model;

/** Reply of course_info_content: the course introduction. */
public class KeChengJieShaoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
