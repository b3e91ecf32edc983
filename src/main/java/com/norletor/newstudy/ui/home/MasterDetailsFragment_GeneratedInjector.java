/*
 * Declares the single method that injects a given MasterDetailsFragment.
 */
package com.norletor.newstudy.ui.home;

public interface MasterDetailsFragment_GeneratedInjector {
  void injectMasterDetailsFragment(MasterDetailsFragment masterDetailsFragment);
}
