/*
 * Holds a two-level tree: each category in data has a title, a list of subject children with ids,
 * and a choose flag. Both levels carry their own mutable choose flag for selection state.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of cat: categories and their subjects; choose marks the chosen ones. */
public class LeiXingModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ChildBean> child;
        /**
         * Only the category and child flags have setters, so selection can change in place while
         * titles and ids stay as parsed. A reply without choose leaves it false.
         */
        private boolean choose;

        public String getTitle() {
            return title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public static class ChildBean {
            private String id;
            private String title;
            private boolean choose;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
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
