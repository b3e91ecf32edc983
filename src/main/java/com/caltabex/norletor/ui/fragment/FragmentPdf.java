/*
 * Shows a PDF named by a url from the bundle, downloading it once into XConstant.DOWNLOAD_FILE and
 * reading the local copy afterwards. On first visibility getFile gives the local path. An existing
 * file goes straight to loadFile; otherwise the download reports progress through loading and, on
 * success, passes the file to loadFile. loading, loadError and loadFile switch between tvError and
 * pdfView, and the fragment itself is the viewer's page-change and error listener.
 */
package com.caltabex.norletor.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltabex.norletor.R;
import com.caltabex.norletor.common.fragment.FragmentBind;
import com.caltabex.norletor.helper.XConstant;
import com.fast.library.b_2;
import com.fast.library.ui.c;
import com.fast.library.utils.l;
import com.fast.library.view.RoundButton;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.a.b;
import com.github.barteksc.pdfviewer.a.d;

import java.io.File;

@c(a = R.layout.fragment_pdf)
public class FragmentPdf extends FragmentBind implements b, d {
    @BindView(R.id.pdf_view)
    PDFView pdfView;

    @BindView(R.id.tv_load_error)
    TextView tvError;
    @BindView(R.id.rb_pages)
    RoundButton rbPages;
    private String title;
    private String url;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Title replaces the default title bar text once the fragment is first visible; Item is
        // the PDF url.
        title = bundle.getString("Title");
        url = bundle.getString("Item");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        setTitleBarText(title);

        try {
            File file = getFile();
            // A cached file skips the download. The path is the same for the same url, so a later
            // visit reads the saved copy.
            if (file.exists() && file.isFile()) {
                loadFile(file);
            } else {
                b_2.a(url, file, new com.fast.library.http.a.b() {
                    @Override
                    public void onProgress(long current, long total, long speed) {
                        super.onProgress(current, total, speed);
                        loading(current, total);
                    }

                    @Override
                    public void onSuccess(File file) {
                        loadFile(file);
                    }

                    @Override
                    public void onFailure() {
                        loadError("网络链接异常");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadError(e.getMessage());
        }
    }

    private void loadFile(File file) {
        try {
            // The casts to d and b select the listener overloads, which register this fragment for
            // page changes and for load errors.
            pdfView.a(file)
                    .a(0)
                    .a((String) null)
                    .c(true)
                    .b(false)
                    .b(0)
                    .a((d) this)
                    .a(true)
                    .a((b) this)
                    .a();
            // loadError and loading both make the opposite pair of calls on these two views.
            com.fast.library.tools.d.a(tvError);
            com.fast.library.tools.d.b(pdfView);
        } catch (Exception e) {
            loadError("网络链接异常");
        }
    }

    private void loadError(String error) {
        com.fast.library.tools.d.a(pdfView);
        com.fast.library.tools.d.b(tvError);
        com.fast.library.tools.d.a(tvError, error);
    }

    @Override
    public void onError(Throwable t) {
        loadError("网络链接异常");
    }

    private File getFile() {
        return new File(XConstant.DOWNLOAD_FILE, l.a(url));
    }

    private void loading(long current, long total) {
        com.fast.library.tools.d.b(tvError);
        com.fast.library.tools.d.a(pdfView);
        // Percent of bytes received, multiplied before dividing so the long math keeps precision:
        // 512 of 2048 gives 25, shown as 加载中25%.
        int curren = (int) (current * 100 / total);
        com.fast.library.tools.d.a(tvError, "加载中" + curren + "%");

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows the page counter, for example 3/10.
        com.fast.library.tools.d.a(rbPages, page + "/" + pageCount);
    }

    @Override
    public String bindTitleBarText() {
        return "查看PDF" ;
    }

    @Override
    public boolean isShowTitleBar() {
        return true;
    }

    @Override
    public boolean isShowTitleBarBack() {
        return true;
    }
}
