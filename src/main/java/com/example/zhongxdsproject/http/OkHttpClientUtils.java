/*
 * Sends HTTP requests through one lazily built OkHttpClient that ignores proxies and uses a 15 s
 * connect timeout and 20 s read and write timeouts. doPost and doFilePost call start on the
 * caller's thread and send a form or multipart body asynchronously. They route each outcome
 * through a shared Handler, which parses the body as JSON and calls succ or error. doGet only
 * builds the GET URL and passes OkHttp's raw Callback through, so its caller handles threading and
 * parsing.
 */
package com.example.zhongxdsproject.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpClientUtils {
    private static OkHttpClient okHttpClient;
    // Delivers responses on the main thread; code "200" means success
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj carries the request's HttpResult. what 1 means a body arrived; any other value
            // means the transport failed.
            final HttpResult httpResult = (HttpResult) msg.obj;
            if (msg.what == 1) {
                String json = msg.getData().getString("json");
                Log.e("zsy", "直接返回数据=" + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // optString yields an empty string when code is missing, so such a reply goes
                    // to error with the message field, which may also be empty.
                    if (jsonObject.optString("code").equals("200")) {
                        httpResult.succ(json);
                    } else {
                        httpResult.error(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is reported with the same message as a network
                    // failure.
                    httpResult.error("网络连接失败");
                    e.printStackTrace();
                }
            } else {
                httpResult.error("网络连接失败");
            }

        }
    };
    private OkHttpClientUtils() {

    }

    /**
     * The client is built on the first call, and later calls return that same instance.
     */
    public static OkHttpClient getInstance() {

        if (okHttpClient == null) {
            synchronized (OkHttpClientUtils.class) {
                if (okHttpClient == null) {
                    new File(Environment.getExternalStorageDirectory(), "cache");
                    okHttpClient = new OkHttpClient.Builder()
                            .proxySelector(new ProxySelector() {
                                @Override
                                public List<Proxy> select(URI uri) {
                                    return Collections.singletonList(Proxy.NO_PROXY);
                                }

                                @Override
                                public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                                }
                            })
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;

    }

    private String TAG = "wsy";

    public static void doGet(Context context, String url, Callback callback) {
        Map<String, String> params = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        // A '&' is added after existing query text and a '?' is added when there is none. For
        // "a?x=1", this gives "a?x=1&", and for "a/b" it gives "a/b?".
        if (url.contains("?")) {
            // A URL already ending in '?' needs no separator.
            if (url.indexOf("?") != url.length() - 1) {
                stringBuilder.append("&");
            }
        } else {
            stringBuilder.append("?");
        }
        //拼接请求参数
        for (Map.Entry<String, String> stringEntry : params.entrySet()) {
            stringBuilder.append(stringEntry.getKey()).append("=")
                    .append(stringEntry.getValue()).append("&");
        }
        // With no parameters appended, this removes the separator added above, so "a?x=1&" becomes
        // "a?x=1" while "a/b?" keeps its '?'.
        if (stringBuilder.indexOf("&") != -1) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("&"));
        }

        String urlMake = stringBuilder.toString();
        Request request = new Request.Builder()
                .url(urlMake)
                .build();
        //生成对象
        Call call = getInstance().newCall(request);
        //请求网络
        call.enqueue(callback);

    }

    /**
     * start runs on the calling thread before the request is queued; succ or error follow later
     * through the handler.
     */
    public static void doPost(String url, Map<String, ?> map, final HttpResult callback) {
        Log.e("zsy", "请求url=" + url);
        callback.start();
        OkHttpClient okHttpClient = getInstance();
        FormBody.Builder builder = new FormBody.Builder();
        //添加参数
        for (String key : map.keySet()) {
            // Each value is cast to String, so a map value of another type throws
            // ClassCastException here.
            builder.add(key, (String) map.get(key));
            Log.e("zsy", "请求参数=" + key + "=" + map.get(key));
        }

        final Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The main-thread handler reports "网络连接失败" for any what != 1.
                handler.sendMessage(handler.obtainMessage(0, callback));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not consulted: any response whose body can be read goes to
                // the handler as what 1, and the JSON code field decides the outcome.
                String json = response.body().string();
                Log.e("zsy", "请求结果=" + json);
                // The body travels in the message's Bundle under "json" and the callback in obj,
                // where handleMessage reads them back.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("json", json);
                message.setData(bundle);
                message.obj = callback;
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 上传文件
     */
    public static void doFilePost(String url, Map<String, File> filemap, Map<String, String> strings, final HttpResult callback) {
        Log.e("zsy", "文件请求url=" + url);
        callback.start();
        // Each file becomes a part named by its map key, with filename set to the file's name plus
        // ".jpg" and type image/jpg. For example, key "img" and file "a" send the filename
        // "a.jpg".
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : filemap.keySet()) {
            Log.e("zsy", "getName=" + filemap.get(key).getName());
            requestBodyBuilder.addFormDataPart(key, filemap.get(key).getName() + ".jpg", RequestBody.create(MediaType.parse("image/jpg"), filemap.get(key)));
        }
        // Plain string fields are added after all the file parts.
        for (String key : strings.keySet()) {
            requestBodyBuilder.addFormDataPart(key, strings.get(key));
            Log.e("zsy", "请求普通参数=" + key + "=" + strings.get(key));
        }
        MultipartBody multipartBody = requestBodyBuilder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();

        // Outcomes go through the same handler as doPost, so start, succ and error behave the same
        // way for uploads.
        getInstance().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(handler.obtainMessage(0, callback));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("zsy", "请求结果=" + json);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("json", json);
                message.setData(bundle);
                message.obj = callback;
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }
}
