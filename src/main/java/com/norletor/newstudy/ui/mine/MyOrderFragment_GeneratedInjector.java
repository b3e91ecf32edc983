/*
 * Declares the single method that injects a given MyOrderFragment.
 */
package com.norletor.newstudy.ui.mine;

public interface MyOrderFragment_GeneratedInjector {
  void injectMyOrderFragment(MyOrderFragment myOrderFragment);
}
