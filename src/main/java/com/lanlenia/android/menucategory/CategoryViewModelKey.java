package com.lanlenia.android.menucategory;

import dagger.internal.Factory;

// Key derived from the view model's class name.
public final class CategoryViewModelKey {
  /**
   * Depends only on viewModelClassName(), so both change together.
   */
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryViewModelName.viewModelClassName());
  }
}
