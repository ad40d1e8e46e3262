/*
 * Holds the user's notes under data, each with an id, time, title and content, plus a client-side
 * selection state changed through its setter.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of note; isChoose is client state: 1 normal, 2 chosen, 3 choosable. */
public class MyNoteModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String note_id;
        private String time;
        private String title;
        private String content;
        /**
         * This defaults to 1 so each parsed note starts in the normal state, as long as the parser
         * runs the default constructor and the reply lacks the key.
         */
        private int isChoose = 1;

        public String getNote_id() {
            return note_id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }
    }
}
