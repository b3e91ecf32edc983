/*
 * Opens online EPUB books, downloading each one once and reusing the local copy afterwards. A key
 * made from l.a(url) plus ".epub" names both the downloaded file under XConstant.TEMP_FILE and its
 * entry in the store p, which maps the key to the absolute file path. openBook strips the query
 * string, and openEpubBook routes to EpubActivity with the cached path. On a cache miss it
 * downloads with a progress dialog, records the path, and calls openBook again so the second pass
 * finds the file. All instance methods read mSpEpub, which getInstance creates.
 */
package com.caltabex.norletor.helper.epub;

import android.content.DialogInterface;

import com.caltabex.norletor.helper.XConstant;
import com.caltabex.norletor.ui.dialog.DownloadLoadingDialog;
import com.fast.frame.ActivityFrame;
import com.fast.frame.c.f;
import com.fast.frame.router.b;
import com.fast.library.b_2;
import com.fast.library.utils.l;
import com.fast.library.utils.p;
import com.fast.library.utils.r;

import java.io.File;

public class EpubHelper {

    private static p mSpEpub;
    private static EpubHelper sEpubHelper;

    private EpubHelper() {
    }

    /**
     * Besides creating the singleton, this creates the shared store on first use; any caller must
     * go through here before using the helper.
     */
    public static EpubHelper getInstance() {
        if (sEpubHelper == null) {
            sEpubHelper = new EpubHelper();
        }
        if (mSpEpub == null) {
            mSpEpub = p.a("PgyStudyepub");
        }
        return sEpubHelper;
    }

    public void openBook(final ActivityFrame activity, final String originUrl) {
        openEpubBook(activity, convertUrl(originUrl));
    }

    public void openEpubBook(final ActivityFrame activity, final String url) {
        File file = findBookPath(url);
        if (file != null) {
            // Routing to the reader and starting a download both happen only when r.a(activity)
            // returns true.
            if (r.a(activity)) {
                b.a(activity).a(EpubActivity.class).a("path", file.getAbsolutePath()).a();
            }
        } else {
            // 下载图书
            if (r.a(activity)) {
                downloadBook(activity, url, new f() {
                    @Override
                    public void onSuccess(Object data) {
                        // Re-entering openBook is harmless because convertUrl leaves an already
                        // stripped URL unchanged, and findBookPath now sees the stored path.
                        openBook(activity, url);
                    }

                    @Override
                    public void onError(int code, String message) {
                        activity.shortToast("网络连接异常");
                    }
                });
            }
        }
    }

    private void downloadBook(final ActivityFrame activity, final String url, final f listener) {
        // The file name equals the store key, so each stripped URL maps to exactly one local file.
        final File file = new File(XConstant.TEMP_FILE, getSpKey(url));
        final DownloadLoadingDialog loadingDialog = new DownloadLoadingDialog(activity);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                b_2.a(url);
            }
        });
        b_2.a(url,
                file, new com.fast.library.http.a.b() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(File result) {
                        loadingDialog.dismiss();
                        // The path is stored only on success, so a failed or cancelled download
                        // leaves no entry and the next open tries again.
                        mSpEpub.a(getSpKey(url), result.getAbsolutePath());
                        if (listener != null) {
                            listener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onProgress(long totalLength, long totalSize, long speed) {
                        super.onProgress(totalLength, totalSize, speed);
                        int progress = 0;
                        if (totalSize != 0) {
                            // Multiplying before dividing in long arithmetic keeps precision; for
                            // example 512 of 2048 gives 25. A zero totalSize shows 0% instead of
                            // dividing by zero.
                            progress = (int) ((totalLength * 100) / totalSize);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.setCenter(progress + "%");
                        }
                    }

                    @Override
                    public void onFailure() {
                        loadingDialog.dismiss();
                        if (listener != null) {
                            // The caller's onError ignores the code and message and shows a
                            // network error toast.
                            listener.onError(-1, null);
                        }
                    }
                });
    }

    private File findBookPath(String url) {

        // A stored path counts only while it still names an existing regular file, so a deleted
        // copy returns null and the book is downloaded again.
        if (mSpEpub.b(getSpKey(url))) {
            File file = new File(mSpEpub.b(getSpKey(url), ""));
            if (file.isFile() && file.exists()) {
                return file;
            }
            return null;
        }
        return null;

    }

    public String convertUrl(String url) {
        // The split is on a literal '?'. "a.epub" returns itself, and "?" yields an empty array,
        // so the original string is returned. A null url throws.
        String[] split = url.split("\\?");
        if (split != null && split.length > 0) {
            return split[0];
        }
        return url;
    }

    private String getSpKey(String url) {
        return l.a(url) + ".epub";
    }

}
