/*
 * Receives a request's progress: start before sending, then one of succ with the raw JSON or error
 * with a message.
 */
package com.example.zhongxdsproject.http;

public interface HttpResult {
    void succ(String json);

    void error(String message);

    void start();
}
