/*
 * Declares the one method that injects a given MyOffersAndGiftFragment.
 */
package com.norletor.newstudy.ui.mine;

public interface MyOffersAndGiftFragment_GeneratedInjector {
  void injectMyOffersAndGiftFragment(MyOffersAndGiftFragment myOffersAndGiftFragment);
}
