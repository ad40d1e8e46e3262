/*
 * Maps one course's lessons: title, time, progress, state type and url, each a String.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Lessons of a course (activity KeChengBiaoAdapter rows); type "1" not started, "2" live, else replay. */
public class KeChengBiaoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;
        private String progress;
        /**
         * A text state code, compared by string value, not as a number.
         */
        private String type;
        /**
         * The link a row opens, read only for the states that open something.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getProgress() {
            return progress;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
