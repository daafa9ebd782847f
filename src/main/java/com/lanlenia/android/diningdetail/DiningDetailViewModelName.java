package com.lanlenia.android.diningdetail;

/**
 * Returns the fully qualified class name of the {@code DiningDetailViewModel}.
 */
public final class DiningDetailViewModelName {
  public static String getName() {
    // This must match the ViewModel's real package and class name.
    return "com.lanlenia.android.diningdetail.DiningDetailViewModel";
  }
}
