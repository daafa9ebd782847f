package com.lanlenia.android.diningdetail;

import naming.ClassNameHelper;
import providers.ViewModelKeyProvider;

/**
 * Supplies the checked class name of the {@code DiningDetailViewModel}.
 */
public final class DiningDetailViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getKey() {
    // The key is the normalized name, not the raw string from getName().
    return ClassNameHelper.normalize(DiningDetailViewModelName.getName());
  }
}
