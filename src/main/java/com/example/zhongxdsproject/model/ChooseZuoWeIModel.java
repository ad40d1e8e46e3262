/*
 * Gson target for classroom: one DataBean with an int read from the JSON key long and a flat list
 * of SeatBean entries.
 */
package com.example.zhongxdsproject.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Reply of classroom: seat grid width and seats (tag 0 free, 1 sold, 2 chosen, 3 gap). */
public class ChooseZuoWeIModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * long is a Java keyword, so the field is named longX and SerializedName maps the JSON key
         * onto it.
         */
        @SerializedName("long")
        private int longX;
        private List<SeatBean> seat;

        public int getLongX() {
            return longX;
        }

        public List<SeatBean> getSeat() {
            return seat;
        }

        public static class SeatBean implements Serializable {
            private int tag;
            private String name;

            public int getTag() {
                return tag;
            }

            /**
             * tag is the only seat field with a setter, so a seat's state can change on the
             * client.
             */
            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getName() {
                return name;
            }
        }
    }
}
