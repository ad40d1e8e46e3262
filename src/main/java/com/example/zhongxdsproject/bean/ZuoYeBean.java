package com.example.zhongxdsproject.bean;

import java.util.List;

/** Reply of my_course_task: homework of a course; type "1" to upload, "2" to be graded, else done. */
public class ZuoYeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String task_id;
        private String title;
        private String type;

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
