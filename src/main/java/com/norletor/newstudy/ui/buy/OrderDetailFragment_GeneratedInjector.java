/*
 * Declares the single method that injects a given OrderDetailFragment.
 */
package com.norletor.newstudy.ui.buy;

public interface OrderDetailFragment_GeneratedInjector {
  void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment);
}
