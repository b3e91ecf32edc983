package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for android-pdf-viewer's PDFView: renders one page of a PDF file with the platform's
 * PdfRenderer; a tap shows the next page. a(File) returns the configurator (fromFile … load()).
 */
public class PDFView extends ImageView {
    private PdfRenderer renderer;
    private int page;
    private com.github.barteksc.pdfviewer.a.d pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (renderer != null && page + 1 < renderer.getPageCount()) show(page + 1);
        });
    }

    public Configurator a(File file) {
        return new Configurator(file);
    }

    private void show(int index) {
        page = index;
        PdfRenderer.Page p = renderer.openPage(index);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, p.getWidth()), Math.max(1, p.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        p.close();
        setImageBitmap(bitmap);
        if (pageListener != null) pageListener.onPageChanged(index, renderer.getPageCount());
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private com.github.barteksc.pdfviewer.a.b errorListener;

        Configurator(File file) {
            this.file = file;
        }

        /** defaultPage. */
        public Configurator a(int page) {
            defaultPage = page;
            return this;
        }

        /** password: the platform renderer opens unprotected files only. */
        public Configurator a(String password) {
            // The password is ignored, so a protected file makes PdfRenderer throw in load and
            // reaches the error listener; the real viewer opens it with the password.
            return this;
        }

        /** enableAnnotationRendering. */
        public Configurator a(boolean enable) {
            return this;
        }

        /** enableSwipe. */
        public Configurator c(boolean enable) {
            // Swipe, direction and spacing are ignored: this view shows one page and moves forward
            // only by a tap, never back, while the real viewer scrolls through all pages.
            return this;
        }

        /** swipeHorizontal. */
        public Configurator b(boolean horizontal) {
            return this;
        }

        /** spacing. */
        public Configurator b(int spacing) {
            return this;
        }

        public Configurator a(com.github.barteksc.pdfviewer.a.d listener) {
            pageListener = listener;
            return this;
        }

        public Configurator a(com.github.barteksc.pdfviewer.a.b listener) {
            errorListener = listener;
            return this;
        }

        /** load. */
        public void a() {
            try {
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                show(Math.min(defaultPage, Math.max(0, renderer.getPageCount() - 1)));
            } catch (Exception e) {
                if (errorListener != null) errorListener.onError(e);
            }
        }
    }
}
