/*
 * Declares the single method that injects a given ReceiptViewFragment.
 */
package com.norletor.newstudy.ui.buy;

public interface ReceiptViewFragment_GeneratedInjector {
  void injectReceiptViewFragment(ReceiptViewFragment receiptViewFragment);
}
