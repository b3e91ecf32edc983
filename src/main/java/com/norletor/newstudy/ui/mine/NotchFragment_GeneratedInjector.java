/*
 * Declares the single method that injects a given NotchFragment.
 */
package com.norletor.newstudy.ui.mine;

public interface NotchFragment_GeneratedInjector {
  void injectNotchFragment(NotchFragment notchFragment);
}
