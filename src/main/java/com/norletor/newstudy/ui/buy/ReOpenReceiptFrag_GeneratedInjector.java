/*
 * Declares the one method that performs injection into a ReOpenReceiptFrag.
 */
package com.norletor.newstudy.ui.buy;

public interface ReOpenReceiptFrag_GeneratedInjector {
  void injectReOpenReceiptFrag(ReOpenReceiptFrag reOpenReceiptFrag);
}
