package com.lanlenia.android.delivery.map;

/**
 * Returns the fully qualified class name of the {@code AddressMapViewModel}.
 */
public final class AddressMapViewModelName {
  public static String getName() {
    // This must match the ViewModel's real package and class name.
    return "com.lanlenia.android.delivery.map.AddressMapViewModel";
  }
}
