/*
 * Declares the one method that performs injection into a MyPointsFragment.
 */
package com.norletor.newstudy.ui.mine;

public interface MyPointsFragment_GeneratedInjector {
  void injectMyPointsFragment(MyPointsFragment myPointsFragment);
}
