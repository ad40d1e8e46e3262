/*
 * Holds a data array of mock exams, each with an id, a title, a time, an enrolment state and a
 * count. The state and the count have setters, so a row can be updated in place after parsing.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/** Reply of mock_examination; is_enroll 1 enrolled, 2 open, 3 started. */
public class MockExaminationModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String time;
        /**
         * A missing key parses as 0, which is outside the three listed states.
         */
        private int is_enroll;
        private int count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public int getIs_enroll() {
            return is_enroll;
        }

        public void setIs_enroll(int is_enroll) {
            this.is_enroll = is_enroll;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
