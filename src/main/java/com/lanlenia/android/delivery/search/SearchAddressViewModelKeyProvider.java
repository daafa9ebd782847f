package com.lanlenia.android.delivery.search;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the checked class name of the {@code SearchAddressViewModel}.
 */
public final class SearchAddressViewModelKeyProvider {
  public static String getKey() {
    // The key is the normalized name, not the raw string from getName().
    return Preconditions.checkNotNullFromProvides(SearchAddressViewModelName.getName());
  }
}
