package com.lanlenia.android.diningdetail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the checked class name of the {@code DiningDetailViewModel}.
 */
public final class DiningDetailViewModelKeyProvider {
  public static String getKey() {
    // The key is the normalized name, not the raw string from getName().
    return Preconditions.checkNotNullFromProvides(DiningDetailViewModelName.getName());
  }
}
