/*
 * Single-method callback that delivers a string key through okAnswer.
 */
package com.example.zhongxdsproject.callback;

/**
 * 试题判卷回调接口
 */

public interface QuestionTureCallBack {
    void okAnswer(String key);
}
