/*
 * Gson target for course_collect_list: data lists DataBean entries with course id, title, creation
 * time and type, all kept as strings exactly as sent, and getters only, so Gson fills the fields
 * by reflection.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of course_collect_list: collected courses. */
public class CollectModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_id;
        private String course_title;
        private String create_time;
        private String type;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getType() {
            return type;
        }
    }
}
