// Stand-in for ansen http's HTTPCaller (com.ansen.http.net), which no registry serves. It hands the download on to
// OkHttp: the body of the given URL is written to the given file, and its progress is reported on the main thread.
// A failed download (no answer, an HTTP error, a write error) is logged and its partial file deleted; the listener,
// which has no failure call, then hears nothing more.
package com.ansen.http.net;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.ansen.http.entity.HttpConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;

import io.github.lizhangqu.coreprogress.ProgressUIListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HTTPCaller {

    private static HTTPCaller instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpConfig config = new HttpConfig();
    private OkHttpClient client;

    public static synchronized HTTPCaller getInstance() {
        if (instance == null) {
            instance = new HTTPCaller();
            instance.setHttpConfig(instance.config);
        }
        return instance;
    }

    public void setHttpConfig(HttpConfig config) {
        this.config = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!config.isAgent()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        client = builder.build();
    }

    /** headers may be null. */
    public void downloadFile(final String url, final String saveFilePath, Headers headers, final ProgressUIListener listener) {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            request.headers(headers);
        }
        log("download " + url + " -> " + saveFilePath);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(config.getTagName(), "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveFilePath);
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response.body(), file, listener);
                    log("downloaded " + file.length() + " bytes to " + saveFilePath);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressFinish();
                        }
                    });
                } catch (IOException e) {
                    Log.e(config.getTagName(), "download failed: " + url, e);
                    file.delete();
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(ResponseBody body, File file, final ProgressUIListener listener) throws IOException {
        final long total = body.contentLength();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUIProgressStart(total);
            }
        });
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        long start = SystemClock.elapsedRealtime();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final long numBytes = done;
                final float percent = total > 0 ? (float) numBytes / total : -1;
                final float speed = numBytes * 1000f / Math.max(1, SystemClock.elapsedRealtime() - start);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUIProgressChanged(numBytes, total, percent, speed);
                    }
                });
            }
        }
    }

    private void log(String message) {
        if (config.isDebug()) {
            Log.d(config.getTagName(), message);
        }
    }
}
