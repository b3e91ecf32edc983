/*
 * Declares the single method that injects a given FollowContentFragment.
 */
package com.norletor.newstudy.ui.mine;

public interface FollowContentFragment_GeneratedInjector {
  void injectFollowContentFragment(FollowContentFragment followContentFragment);
}
