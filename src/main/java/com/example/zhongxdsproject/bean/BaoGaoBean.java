/*
 * Maps a paper report as three nested parts: a header of summary strings, one entry per question,
 * and a two-level category tree. Every value is kept as a String, so callers convert any number
 * themselves.
 */
package com.example.zhongxdsproject.bean;

import java.util.List;

/** Reply of report_info: the report of one submitted paper. */
public class BaoGaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Header of the report; avg, fraction, ranking, max and the times all arrive as strings.
         */
        private HreadBean hread;
        /**
         * One entry per question of the paper, in reply order.
         */
        private List<LtemDataBean> ltem_data;
        /**
         * A single category with its child titles.
         */
        private CatBean cat;

        public HreadBean getHread() {
            return hread;
        }

        public List<LtemDataBean> getLtem_data() {
            return ltem_data;
        }

        public CatBean getCat() {
            return cat;
        }

        /**
         * Every header value is a String, so a caller comparing scores or ranks must parse them
         * first, and null means the key was absent.
         */
        public static class HreadBean {
            private String title;
            private String end_time;
            private String avg;
            private String time;
            private String ltem;
            private String new_time;
            private String fraction;
            private String ranking;
            private String max;

            public String getTitle() {
                return title;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAvg() {
                return avg;
            }

            public String getTime() {
                return time;
            }

            public String getLtem() {
                return ltem;
            }

            public String getNew_time() {
                return new_time;
            }

            public String getFraction() {
                return fraction;
            }

            public String getRanking() {
                return ranking;
            }

            public String getMax() {
                return max;
            }
        }

        /**
         * Per-question entry: num is the question's number text and is_ture is a string flag,
         * compared as text.
         */
        public static class LtemDataBean {
            private String num;
            private String is_ture;

            public String getNum() {
                return num;
            }

            /**
             * The only setter in this bean, so num is the one value a caller can replace after
             * parsing.
             */
            public void setNum(String num) {
                this.num = num;
            }

            public String getIs_ture() {
                return is_ture;
            }
        }

        /**
         * Two levels only: a title and a list of child titles, with no ids.
         */
        public static class CatBean {
            private String title;
            private List<ChildBean> child;

            public String getTitle() {
                return title;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
