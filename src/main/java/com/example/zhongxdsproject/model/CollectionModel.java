/*
 * Gson target shared by two replies: a list of DataBean groups, each with id, title, one_count and
 * a child list of ChildBean items that carry the same three fields.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of wrong_book and collect_list; isChoose is client state: 1 normal, 2 chosen, 3 choosable. */
public class CollectionModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String one_count;
        private List<ChildBean> child;
        /**
         * Starts at 1 so that parsed entries begin in the normal state; Gson creates the object
         * through the no-argument constructor, so this initializer runs and the value survives
         * when the key is absent.
         */
        private int isChoose = 1;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOne_count() {
            return one_count;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public static class ChildBean {
            private String id;
            private String title;
            private String one_count;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getOne_count() {
                return one_count;
            }
        }
    }
}
