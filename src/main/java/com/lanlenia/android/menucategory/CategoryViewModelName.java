package com.lanlenia.android.menucategory;

// Fully qualified class name of the view model.
public final class CategoryViewModelName {
  /**
   * Must match the view model's fully qualified name; the key is derived from it.
   */
  public static String viewModelClassName() {
    return "com.lanlenia.android.menucategory.CategoryViewModel";
  }
}
