/*
 * Injection hook that Hilt_DiningDetailActivity casts its component to, then calls.
 */
package com.lanlenia.android.diningdetail;

public interface DiningDetailActivityInjector {
  void injectDiningDetailActivity(DiningDetailActivity activity);
}
