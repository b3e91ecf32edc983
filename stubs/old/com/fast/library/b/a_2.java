package com.fast.library.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for the "fast" framework's image loader: loads a URL (through OkHttp) or a file off the main thread into an ImageView. */
public class a_2 {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Like a(view, url), showing placeholderRes while it loads and errorRes when there is nothing to load. */
    public static void a(ImageView view, String url, int placeholderRes, int errorRes) {
        if (view == null) return;
        view.setImageResource(url == null || url.isEmpty() ? errorRes : placeholderRes);
        a(view, url);
    }

    /** As a(view, url, placeholderRes, errorRes); there is no fade-in here, so animate changes nothing. */
    public static void a(ImageView view, String url, int placeholderRes, int errorRes, boolean animate) {
        a(view, url, placeholderRes, errorRes);
    }

    public static void a(final ImageView view, final String url) {
        if (view == null || url == null || url.isEmpty()) return;
        view.setTag(url);
        POOL.execute(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                view.post(() -> {
                    if (url.equals(view.getTag()) && bitmap != null) view.setImageBitmap(bitmap);
                });
            } catch (Exception ignored) {
            }
        });
    }

    public static void a(final ImageView view, final File file) {
        if (view == null || file == null) return;
        view.setTag(file);
        POOL.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            view.post(() -> {
                if (file.equals(view.getTag()) && bitmap != null) view.setImageBitmap(bitmap);
            });
        });
    }
}
