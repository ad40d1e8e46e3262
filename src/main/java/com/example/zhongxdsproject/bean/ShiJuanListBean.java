/*
 * Maps the list of students' homework. DataBean implements Serializable so that one row can be put
 * in an Intent extra, while the outer list wrapper does not.
 */
package com.example.zhongxdsproject.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of teacher_task_list: students' homework; a DataBean goes into an Intent. */
public class ShiJuanListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only plain String fields, so the whole row serializes without further changes.
     */
    public static class DataBean implements Serializable {
        /**
         * The key for loading one task.
         */
        private String task_id;
        private String title;
        private String user_name;
        private String img;

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getImg() {
            return img;
        }
    }
}
