/*
 * Holds the user's downloads under data: an id, title, time and url for each entry, plus a
 * selection state the client changes through its setter.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of my_down; isChoose is client state: 1 normal, 2 chosen, 3 choosable. */
public class MyDownLoadModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String down_id;
        private String title;
        private String time;
        private String url;
        /**
         * This is initialised to 1 so a fresh row starts in the normal state. A parser that uses
         * the default constructor keeps this value when the reply has no isChoose key.
         */
        private int isChoose = 1;

        public String getDown_id() {
            return down_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }
    }
}
