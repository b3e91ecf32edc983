package com.fast.library;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.fast.library.http.a.b;
import com.fast.library.http.a.e;
import com.fast.library.http.m;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the "fast" framework's HTTP facade, sending through OkHttp: a(url, params, cb) POSTs
 * the parameters as a form (a(url, cb) none), b(url, params, cb) GETs with them as a query,
 * a(url, file, cb) downloads to a file; b(key) cancels every call tagged with that task key, a(url)
 * a download. Callbacks run on the main thread.
 */
public class b_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void a(String url, m params, e callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.params.entrySet()) form.add(p.getKey(), p.getValue());
        send(request(url, params).post(form.build()).build(), callback);
    }

    /** POSTs with no parameters. */
    public static void a(String url, e callback) {
        send(new Request.Builder().url(url).post(new FormBody.Builder().build()).build(), callback);
    }

    public static void b(String url, m params, e callback) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        send(request(u.build().toString(), params).get().build(), callback);
    }

    private static Request.Builder request(String url, m params) {
        Request.Builder r = new Request.Builder().url(url).tag(String.class, params.tag);
        for (Map.Entry<String, String> h : params.headers.entrySet()) r.header(h.getKey(), h.getValue());
        return r;
    }

    private static void send(Request request, final e callback) {
        MAIN.post(callback::onStart);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                MAIN.post(() -> {
                    callback.onFailure(-1, ex.getMessage());
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                MAIN.post(() -> {
                    if (code >= 200 && code < 300) callback.onSuccess(body);
                    else callback.onFailure(code, body);
                    callback.onFinish();
                });
            }
        });
    }

    /** Cancels every call tagged with the task key. */
    public static void b(String taskKey) {
        if (taskKey == null) return;
        for (Call call : CLIENT.dispatcher().queuedCalls()) if (taskKey.equals(call.request().tag(String.class))) call.cancel();
        for (Call call : CLIENT.dispatcher().runningCalls()) if (taskKey.equals(call.request().tag(String.class))) call.cancel();
    }

    /** Cancels the download of url. */
    public static void a(String url) {
        b(url);
    }

    public static void a(String url, final File file, final b callback) {
        callback.onStart();
        CLIENT.newCall(new Request.Builder().url(url).tag(String.class, url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                MAIN.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                long start = SystemClock.elapsedRealtime();
                try (Response r = response; InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    final long total = r.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final long current = done;
                        final long speed = current * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                        MAIN.post(() -> callback.onProgress(total, current, speed));
                    }
                    MAIN.post(() -> callback.onSuccess(file));
                } catch (IOException ex) {
                    file.delete();
                    MAIN.post(callback::onFailure);
                }
            }
        });
    }
}
