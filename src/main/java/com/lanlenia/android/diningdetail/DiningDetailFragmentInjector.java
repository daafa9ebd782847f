/*
 * Injection hook that Hilt_DiningDetailFragment casts its component to, then calls.
 */
package com.lanlenia.android.diningdetail;

public interface DiningDetailFragmentInjector {
  void injectDiningDetailFragment(DiningDetailFragment fragment);
}
