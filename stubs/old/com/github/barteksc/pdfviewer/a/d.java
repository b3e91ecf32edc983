package com.github.barteksc.pdfviewer.a;

/** Stand-in for the pdf viewer's OnPageChangeListener. */
public interface d {
    void onPageChanged(int page, int pageCount);
}
