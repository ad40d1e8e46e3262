/*
 * Declares only the nested group and child shapes. The outer class has no data field, so groups
 * are parsed into DataBean directly.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Practice groups of the exercise notes screen. */
public class ModelPracticeModel {
    public static class DataBean {
        private List<ChildBean> child;

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
