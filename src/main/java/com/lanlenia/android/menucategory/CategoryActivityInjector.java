package com.lanlenia.android.menucategory;

/**
 * Injects the members of a {@code CategoryActivity}.
 */
public interface CategoryActivityInjector {
  /**
   * Invoked only through injectOnce(), once per activity instance.
   */
  void injectActivity(CategoryActivity activity);
}
