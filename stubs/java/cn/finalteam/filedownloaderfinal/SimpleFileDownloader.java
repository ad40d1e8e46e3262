// Stand-in for FileDownloaderFinal (SimpleFileDownloader): replacement over OkHttp.
package cn.finalteam.filedownloaderfinal;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SimpleFileDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Saves url into the public Downloads folder under its last path segment. */
    public static void downloadFile(String url, final FileDownloaderCallback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            stop(callback, 0, 0, 0);
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir, name == null ? "download" : name);
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                stop(callback, 0, 0, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                final long total = body.contentLength();
                long done = 0;
                int shown = -1;
                long start = System.currentTimeMillis();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                final long sofar = done;
                                final long velocity = sofar * 1000 / Math.max(1, System.currentTimeMillis() - start);
                                final int remaining = total > 0 && velocity > 0 ? (int) ((total - sofar) / velocity) : 0;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress, total, sofar, velocity, remaining);
                                    }
                                });
                            }
                        }
                    }
                    final int size = (int) done;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(size, file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    stop(callback, total > 0 ? (int) (done * 100 / total) : 0, total, done);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void stop(final FileDownloaderCallback callback, final int progress, final long total, final long done) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStop(progress, total, done, 0);
            }
        });
    }
}
