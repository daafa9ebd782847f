package com.lanlenia.android.delivery.map;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the checked class name of the {@code AddressMapViewModel}.
 */
public final class AddressMapViewModelKeyProvider {
  public static String getKey() {
    // The key is the normalized name, not the raw string from getName().
    return Preconditions.checkNotNullFromProvides(AddressMapViewModelName.getName());
  }
}
