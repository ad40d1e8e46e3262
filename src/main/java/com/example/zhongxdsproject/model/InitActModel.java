/*
 * Gson target for config: one DataBean with a text str, a num option list and a mode option list.
 * NumBean and ModeBean have the same shape: an id, a value string and a choose flag with a setter
 * that the client controls. Gson fills the server fields by reflection, because there are only
 * getters for them.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of config: agreement text and the practice count/mode options; choose is client state. */
public class InitActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String str;
        private List<NumBean> num;
        private List<ModeBean> mode;

        public String getStr() {
            return str;
        }

        public List<NumBean> getNum() {
            return num;
        }

        public List<ModeBean> getMode() {
            return mode;
        }

        public static class NumBean {
            private String id;
            private String num;
            /**
             * Stays false after parsing unless the reply sets it; setChoose is the only way the
             * flag changes.
             */
            private boolean choose;

            public String getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }

        /**
         * Mirrors NumBean, with mode holding the value where NumBean has num.
         */
        public static class ModeBean {
            private String id;
            private String mode;
            private boolean choose;

            public String getId() {
                return id;
            }

            public String getMode() {
                return mode;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }

        public static class CatBean {
            public static class ChildBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
