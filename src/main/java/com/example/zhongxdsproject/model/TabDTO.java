/*
 * Holds one data object whose user_cat list gives the user's categories, each an id and a title,
 * both strings and read-only after parsing.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of user_cat: the user's exam categories. */
public class TabDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is null when the key is absent, while an empty array gives an empty list.
         */
        private List<UserCatBean> user_cat;

        public List<UserCatBean> getUser_cat() {
            return user_cat;
        }

        public static class UserCatBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
