/*
 * Declares the one method that performs injection into a SearchBuyAfterFrag.
 */
package com.norletor.newstudy.ui.buy;

public interface SearchBuyAfterFrag_GeneratedInjector {
  void injectSearchBuyAfterFrag(SearchBuyAfterFrag searchBuyAfterFrag);
}
