/*
 * Injection hook that Hilt_SearchAddressFragment casts its component to, then calls.
 */
package com.lanlenia.android.delivery.search;

public interface SearchAddressFragmentInjector {
  void injectSearchAddressFragment(SearchAddressFragment fragment);
}
