/*
 * Maps the handout list: one row per handout with a title, a type flag and the handout value. All
 * fields are strings.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Course handouts (JiangYiAdapter rows); type "1" = downloaded. */
public class JiangYiBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Compared as text: the value "1", not the number 1.
         */
        private String type;
        private String handout;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getHandout() {
            return handout;
        }
    }
}
