package com.lanlenia.android.menucategory;

/**
 * Injects the members of a {@code CategoryFragment}.
 */
public interface CategoryFragmentComponent {
  /**
   * Called from injectOnce(), which allows one injection per fragment.
   */
  void injectFragment(CategoryFragment fragment);
}
