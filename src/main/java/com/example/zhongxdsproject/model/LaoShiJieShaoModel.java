/*
 * Holds a data array of teacher entries, each a name, an image string and a content text, exposed
 * read-only through getters.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of course_info_teacher: the teachers of a course. */
public class LaoShiJieShaoModel {
    /**
     * This stays null if the reply omits data, so a missing key and an empty array give different
     * results.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String content;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}
