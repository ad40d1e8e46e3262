/*
 * Maps the module-practice list: one row per module with its id, title and progress figures. Every
 * field is a String except is_use, which is an int.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Reply of modular: the module-practice rows. */
public class HomeChildBottomBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * accuracy, done and count arrive as text, so a caller that computes with them must parse
         * them first.
         */
        private String accuracy;
        private String done;
        private String count;
        /**
         * The only int field; when the reply leaves it out, it reads as 0.
         */
        private int is_use;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public String getDone() {
            return done;
        }

        public String getCount() {
            return count;
        }

        public int getIs_use() {
            return is_use;
        }
    }
}
