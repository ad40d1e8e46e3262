/*
 * Holds a data array of tasks, each an id, a title and a string status.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_task; is_do "1" to upload, "2" to be graded, else done. */
public class MyTaskModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String task_id;
        private String title;
        /**
         * This is a string, so status checks compare text such as "1" rather than ints.
         */
        private String is_do;

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_do() {
            return is_do;
        }
    }
}
