package com.example.zhongxdsproject.wxapi;

/**
 * EventBus event posted by the WeChat callback activities. type "授权登陆" carries the sign-in auth
 * code, "授权失败" the error code; type "支付" carries the pay error code ("0" = paid).
 */
public class WxEvent {
    private String type;
    private String code;

    public WxEvent(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
