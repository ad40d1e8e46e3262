/*
 * Maps a pay-order reply: a numeric code, a message and a data block of WeChat pay values. Unlike
 * the other beans here, every field has a setter, so an instance can also be filled by hand.
 */
package com.example.zhongxdsproject.bean;

/** Reply of the order post (submit_task), parsed with fastjson: WeChat pay parameters. */
public class WXinPayBean {
    /**
     * An int, unlike the text codes in other beans.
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

    public static class DataBean {
        /**
         * The order id of this purchase; it is not one of the pay request values.
         */
        private String order_id;
        /**
         * appid through sign are the values a WeChat pay request is built from, kept as strings
         * exactly as received.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as text, so it is passed on unchanged rather than converted to a number.
         */
        private String timestamp;
        /**
         * The signature over the other values; change any one of them and it no longer matches.
         */
        private String sign;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
