// Stand-in for okhttputils (com.zsaaaaa fork, StringCallback): replacement over OkHttp 3.
package com.zsaaaaa.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
