/*
 * Binds FragmentPdf's pdfView, tvError and rbPages fields to the required views of its layout.
 * unbind clears them and throws if the binding was already cleared.
 */
package com.caltabex.norletor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltabex.norletor.R;
import com.fast.library.view.RoundButton;
import com.github.barteksc.pdfviewer.PDFView;

public class FragmentPdf_ViewBinding implements Unbinder {
  private FragmentPdf target;

  public FragmentPdf_ViewBinding(FragmentPdf target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_load_error, "field 'tvError'", TextView.class);
    target.rbPages = Utils.findRequiredViewAsType(source, R.id.rb_pages, "field 'rbPages'", RoundButton.class);
  }

  @Override
  public void unbind() {
    FragmentPdf target = this.target;
    // target is set to null below, so a second unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvError = null;
    target.rbPages = null;
  }
}
