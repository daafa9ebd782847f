package com.lanlenia.android.delivery.search;

/**
 * Returns the fully qualified class name of the {@code SearchAddressViewModel}.
 */
public final class SearchAddressViewModelName {
  public static String getName() {
    // This must match the ViewModel's real package and class name.
    return "com.lanlenia.android.delivery.search.SearchAddressViewModel";
  }
}
