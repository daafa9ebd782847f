package com.lanlenia.android.delivery.map;

import naming.ClassNameHelper;
import providers.ViewModelKeyProvider;

/**
 * Supplies the checked class name of the {@code AddressMapViewModel}.
 */
public final class AddressMapViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getKey() {
    // The key is the normalized name, not the raw string from getName().
    return ClassNameHelper.normalize(AddressMapViewModelName.getName());
  }
}
