package com.lanlenia.android.menucategory;

import zs.a_2;

// Key derived from the view model's class name.
public final class CategoryViewModelKey implements a_2 {
  /**
   * Depends only on viewModelClassName(), so both change together.
   */
  public static String viewModelKey() {
    return ss.d_2.d(CategoryViewModelName.viewModelClassName());
  }
}
