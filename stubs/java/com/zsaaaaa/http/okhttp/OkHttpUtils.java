// Stand-in for okhttputils (com.zsaaaaa fork, OkHttpUtils): replacement over OkHttp 3.
package com.zsaaaaa.http.okhttp;

import com.zsaaaaa.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
