package com.example.zhongxdsproject.wxapi;

/**
 * Started by WeChat with the result of a payment. The handling is WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
