/*
 * Hands each launching intent to the WeChat API object held by MyApplication, which calls back
 * onReq or onResp. onResp turns sign-in and payment results into WxEvent posts on the default
 * EventBus and then finishes the activity.
 */
package com.example.zhongxdsproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.zhongxdsproject.app.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by WeChat with the result of a request; posts it as a WxEvent and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent, not the one the activity
        // started with.
        setIntent(intent);
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a successful sign-in carries the auth code. The cast holds because the type
                // was checked as COMMAND_SENDAUTH.
                EventBus.getDefault().post(new WxEvent("授权登陆", ((SendAuth.Resp) resp).code));
            } else {
                EventBus.getDefault().post(new WxEvent("授权失败", "" + resp.errCode));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The pay error code is posted as text whatever its value, so subscribers decide
            // between success and failure.
            EventBus.getDefault().post(new WxEvent("支付", "" + resp.errCode));
        }
        finish();
    }
}
