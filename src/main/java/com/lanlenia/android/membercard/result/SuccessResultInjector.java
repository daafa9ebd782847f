package com.lanlenia.android.membercard.result;

/**
 * Injects the members of a {@code SuccessResultFragment}.
 */
public interface SuccessResultInjector {
  /**
   * Called once per instance, guarded by injectOnce().
   */
  void injectFragment(SuccessResultFragment fragment);
}
