/*
 * Injection hook that Hilt_SearchAddressActivity casts its component to, then calls.
 */
package com.lanlenia.android.delivery.search;

public interface SearchAddressActivityInjector {
  void injectSearchAddressActivity(SearchAddressActivity activity);
}
