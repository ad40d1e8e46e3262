/*
 * Static IM account helpers over the TIMManager singleton. One sends a group custom message in the
 * head and name format that InitBusiness.addMessageListener parses, and one logs out the current
 * account.
 */
package com.example.zhongxdsproject.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * 登录相关
 */

public class LoginBusiness {
    private static final String TAG = "LoginBusiness";

    private LoginBusiness() {
    }

    public static void loginIm(String identifier, String userSig, TIMCallBack callback) {
    }

    public static void sendGroupMessage(String group, String head, String name, String content, TIMValueCallBack<TIMMessage> callBack) {
        TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, group);
        TIMMessage message = new TIMMessage();
        //创建自定义消息
        String data = head + "[zsdstag]" + name;
        TIMCustomElem elem = new TIMCustomElem();
        // Head and name are joined with [zsdstag] so the receiving listener can split them apart,
        // while content travels separately as the element's desc.
        elem.setData(data.getBytes());
        elem.setDesc(content);
        // A nonzero addElement result ends the method without sending and without ever invoking
        // callBack.
        if (message.addElement(elem) != 0) {
            return;
        }
        timConversation.sendMessage(message, callBack);
    }

    /**
     * 退出当前帐号
     *
     * @param callback
     */
    public static void logout(TIMCallBack callback) {
        TIMManager.getInstance().logout(callback);
    }
}
