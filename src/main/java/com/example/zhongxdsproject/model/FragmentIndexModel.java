/*
 * Gson target for index: one DataBean that groups the user block, banner images with links, news
 * titles, live titles, category entries and a model string. Each part is a nested static class
 * with getters only and is filled by Gson through reflection. Any list the reply omits stays null
 * rather than empty.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of index: the home dashboard of one category. */
public class FragmentIndexModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UsersBean users;
        private List<BannerBean> banner;
        private List<NewsBean> news;
        private List<LiveBean> live;
        private List<CatBean> cat;
        private String model;

        public UsersBean getUsers() {
            return users;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<CatBean> getCat() {
            return cat;
        }

        public String getModel() {
            return model;
        }

        public static class UsersBean {
            private String num;
            private String mode;

            public String getNum() {
                return num;
            }

            public String getMode() {
                return mode;
            }
        }

        public static class BannerBean {
            /**
             * Each banner pairs an image address with its own url.
             */
            private String banner_img;
            private String url;

            public String getBanner_img() {
                return banner_img;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * NewsBean, like LiveBean below, carries only a title, so each of those rows needs nothing
         * else from the reply.
         */
        public static class NewsBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class LiveBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class CatBean {
            /**
             * This id is an int, unlike the String ids in the other models, so Gson needs a JSON
             * number or a numeric string here.
             */
            private int id;
            private String title;
            private String img;
            private String url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
