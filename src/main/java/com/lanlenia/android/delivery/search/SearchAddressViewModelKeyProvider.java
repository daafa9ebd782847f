package com.lanlenia.android.delivery.search;

import naming.ClassNameHelper;
import providers.ViewModelKeyProvider;

/**
 * Supplies the checked class name of the {@code SearchAddressViewModel}.
 */
public final class SearchAddressViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getKey() {
    // The key is the normalized name, not the raw string from getName().
    return ClassNameHelper.normalize(SearchAddressViewModelName.getName());
  }
}
