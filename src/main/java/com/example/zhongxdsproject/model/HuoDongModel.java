/*
 * Gson target for activity: data.banner lists BannerBean entries, each holding an int id and a
 * banner image address; because id is numeric, callers compare it as an int, not a string.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of activity: promotion images; id 15 opens the score estimate. */
public class HuoDongModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {
            private int id;
            private String banner_img;

            public int getId() {
                return id;
            }

            public String getBanner_img() {
                return banner_img;
            }
        }
    }
}
