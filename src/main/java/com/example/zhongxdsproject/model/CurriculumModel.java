/*
 * Gson target for course: one DataBean whose face list holds FaceBean courses. Every FaceBean
 * field is a String, including prices, counts and times, so callers must parse them before doing
 * arithmetic or formatting.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of course: data.face holds the courses (times are unix seconds as text). */
public class CurriculumModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FaceBean> face;

        public List<FaceBean> getFace() {
            return face;
        }

        public static class FaceBean {
            private String course_id;
            private String course_title;
            /**
             * Seconds as text: "3600" parses to 3600, and times 1000 gives 3,600,000 ms, the unit
             * that java.util.Date expects.
             */
            private String start_time;
            private String end_time;
            /**
             * price and course_price are two separate values; both arrive as strings, and neither
             * is derived from the other here.
             */
            private String price;
            private String course_price;
            private String num;
            private String type;
            private String img;

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPrice() {
                return price;
            }

            public String getCourse_price() {
                return course_price;
            }

            public String getNum() {
                return num;
            }

            public String getType() {
                return type;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
