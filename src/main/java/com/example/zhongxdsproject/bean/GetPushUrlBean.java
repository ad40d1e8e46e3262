package com.example.zhongxdsproject.bean;

/** Reply of get_play_url: the live stream url, its IM group and the punch id. */
public class GetPushUrlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String groupid;
        private String open_punch_id;

        public String getUrl() {
            return url;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getOpen_punch_id() {
            return open_punch_id;
        }
    }
}
