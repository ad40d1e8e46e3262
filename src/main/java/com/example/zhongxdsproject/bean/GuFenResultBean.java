/*
 * Holds a ranking reply as data.list. Each row carries a branch, a user name and an image url, all
 * strings.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Score-estimate ranking (GuFenResultAdapter rows are data.list). */
public class GuFenResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list, so callers must check before passing it to an adapter.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String branch;
            private String user_name;
            private String img;

            public String getBranch() {
                return branch;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
