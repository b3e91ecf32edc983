package com.github.barteksc.pdfviewer.a;

/** Stand-in for the pdf viewer's OnErrorListener. */
public interface b {
    void onError(Throwable t);
}
