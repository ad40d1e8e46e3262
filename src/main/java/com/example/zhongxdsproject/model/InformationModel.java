/*
 * Gson target for users: one DataBean with the profile fields as strings, the my_face title and
 * time pair, and type as an int. There are getters only, so the values stay as they were parsed.
 */
package com.example.zhongxdsproject.model;

/** Reply of users: the profile; type 1 = student. */
public class InformationModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String user_name;
        private String mobile;
        private String weicat;
        private String email;
        private String invite;
        private String my_face_title;
        private String my_face_time;
        /**
         * Being an int, type reads as 0 when the key is absent, which differs from 1 and from any
         * other value named here.
         */
        private int type;

        public String getImg() {
            return img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeicat() {
            return weicat;
        }

        public String getEmail() {
            return email;
        }

        public String getInvite() {
            return invite;
        }

        public String getMy_face_title() {
            return my_face_title;
        }

        public String getMy_face_time() {
            return my_face_time;
        }

        public int getType() {
            return type;
        }
    }
}
