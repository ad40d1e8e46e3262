/*
 * Gson target for the school reply: a list of schools, each holding its classes as ChildrenBean
 * entries. Neither level has setters for the server fields, so Gson fills them by reflection.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of school: schools with their classes; choose is client state. */
public class ChooseSchoolModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String school_name;
        private List<ChildrenBean> children;
        /**
         * Stays false after parsing unless the reply has a choose key; after that, only setChoose
         * changes it.
         */
        private boolean choose;

        public String getSchool_name() {
            return school_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public static class ChildrenBean {
            private String class_id;
            private String class_title;
            /**
             * This per-class flag is separate from the school's flag, so changing one leaves the
             * other alone.
             */
            private boolean choose;

            public String getClass_id() {
                return class_id;
            }

            public String getClass_title() {
                return class_title;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
