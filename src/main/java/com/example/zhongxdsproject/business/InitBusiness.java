/*
 * Static helpers that set up the Tencent IM SDK and attach app-wide listeners to its TIMManager
 * singleton. Both start overloads initialise the SDK with MyApplication.sdkAppId, whatever id is
 * passed in. setUserListener installs a user config whose callbacks show a dialog on
 * MainActivity.mainActivity when the account is forced offline or its signature expires.
 * addMessageListener turns custom messages in group conversations into TXMessageModel events
 * posted on the default EventBus. All three work on the same TIMManager instance.
 */
package com.example.zhongxdsproject.business;

import android.content.Context;

import com.example.zhongxdsproject.app.MyApplication;
import com.example.zhongxdsproject.callback.DialogCallBack;
import com.example.zhongxdsproject.model.TXMessageModel;
import com.example.zhongxdsproject.ui.MainActivity;
import com.example.zhongxdsproject.utils.UtilsView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 初始化业务相关类
 */

public class InitBusiness {
    private static final String TAG = InitBusiness.class.getSimpleName();

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private InitBusiness() {
    }

    /**
     * 启动服务
     *
     * @param context
     */
    public static void start(Context context) {
        // Passes 0 as the id, which initImsdk ignores in favour of MyApplication.sdkAppId.
        int imSdkAppid = 0;


        initImsdk(context, imSdkAppid);
    }

    /**
     * 启动服务
     *
     * @param context
     * @param imsdkAppId 未使用，实际使用 MyApplication.sdkAppId
     */
    public static void start(Context context, int imsdkAppId) {
        initImsdk(context, imsdkAppId);
    }

    /**
     * 初始化im sdk
     *
     * @param context
     * @param imsdkAppId 未使用
     */
    private static void initImsdk(Context context, int imsdkAppId) {
        // The SDK app id comes from MyApplication.sdkAppId, not the imsdkAppId parameter, and SDK
        // log printing is switched on.
        TIMSdkConfig config = new TIMSdkConfig(MyApplication.sdkAppId)
                .enableLogPrint(true);
        TIMManager.getInstance().init(context, config);
    }

    /**
     * 设置用户相关监听， 监听用户状态变化
     */
    public static void setUserListener() {
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        if (MainActivity.mainActivity == null) return; // before MainActivity there is no screen to ask on
                        // The DialogCallBack passed here has empty error and succ bodies, so
                        // whatever the dialog reports back is ignored.
                        UtilsView.showHomePageCollectionDialog("您的账号在其他设备登陆", "去登陆", "修改密码", MainActivity.mainActivity, new DialogCallBack() {
                            @Override
                            public void error(String msg) {

                            }

                            @Override
                            public void succ(String msg) {

                            }
                        });
                    }

                    @Override
                    public void onUserSigExpired() {
                        // Same guard as in onForceOffline: with no MainActivity instance, the
                        // expiry notice is dropped without any dialog.
                        if (MainActivity.mainActivity == null) return;
                        UtilsView.showHomePageCollectionDialog("您的信息已过期", "去登陆", "退出", MainActivity.mainActivity, new DialogCallBack() {
                            @Override
                            public void error(String msg) {

                            }

                            @Override
                            public void succ(String msg) {

                            }
                        });
                    }
                });
        // Registers the config on the shared TIMManager that initImsdk set up.
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    public static void addMessageListener() {
        // Each message in the batch is handled in order, but only group conversations whose first
        // element is a custom element produce an event.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                for (int i = 0; i < list.size(); i++) {
                    TIMMessage message = list.get(i);
                    if (message.getConversation().getType() == TIMConversationType.Group) {
                        // Only element 0 is inspected; any further elements of the message are
                        // ignored.
                        TIMElem elem = message.getElement(0);
                        if (elem.getType() == TIMElemType.Custom) {
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            try {
                                // The payload bytes are decoded as UTF-8; the checked
                                // UnsupportedEncodingException is caught below.
                                String data = new String(customElem.getData(), "utf-8");
                                // 数据格式: 头像 + "[zsdstag]" + 名字
                                String[] split = data.split("\\[zsdstag\\]", -1);
                                // The limit of -1 keeps trailing empty strings, so "url[zsdstag]"
                                // gives ["url", ""]. A payload without the tag gives a one-element
                                // array, and split[1] then throws ArrayIndexOutOfBoundsException,
                                // which this catch does not cover.
                                String head = split[0];
                                String name = split[1];
                                String content = customElem.getDesc();
                                TXMessageModel model = new TXMessageModel();
                                // Every event carries id "1", and the message text comes from the
                                // element's desc, which sendGroupMessage fills with content.
                                model.setId("1");
                                model.setHead(head);
                                model.setName(name);
                                model.setContent(content);
                                // Subscribers registered on the default EventBus receive one model
                                // per matching message.
                                EventBus.getDefault().post(model);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Returning false lets the SDK keep passing the batch on to any other message
                // listeners.
                return false;
            }
        });
    }
}
