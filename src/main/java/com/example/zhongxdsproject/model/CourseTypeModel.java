/*
 * Gson target for course_type, with getters and setters for every field; code is kept as a string,
 * and each DataBean gives an id and a title.
 */
package com.example.zhongxdsproject.model;

import java.util.List;

/**
 * Reply of course_type: the course types shown as tabs by FragmentTwoNew.
 */
public class CourseTypeModel {

    private String code;
    private List<DataBean> data;

    public CourseTypeModel() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * FragmentTwoNew uses title twice: as the argument to TabFragment.newInstance and as the
         * tab label returned from getPageTitle.
         */
        private String id;
        private String title;

        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
