/*
 * Carries a login result: a numeric code, a message, and a user record with id, sign, openid, name
 * and image. Unlike the read-only models here, every field has a setter, so an instance can be
 * built or changed by hand as well as filled by either JSON parser.
 */
package com.example.zhongxdsproject.model;

/** Reply of login (Gson) and of wx_login / up_mobile (fastjson). */
public class LoginModel {
    /**
     * This is a primitive int, so a reply without code parses as 0.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All five user fields are strings with no defaults, so any key the reply omits reads back as
     * null.
     */
    public static class DataBean {
        private String user_id;
        private String sign;
        private String openid;
        private String user_name;
        private String img;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
