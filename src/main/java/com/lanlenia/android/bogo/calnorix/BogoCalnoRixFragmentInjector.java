package com.lanlenia.android.bogo.calnorix;

/**
 * Injects a {@link BogoCalnoRixFragment}.
 */
public interface BogoCalnoRixFragmentInjector {

  /**
   * generatedComponent() must return an object implementing this, or the cast in injectOnce throws
   * ClassCastException.
   */
  void injectFragment(BogoCalnoRixFragment bogoCalnoRixFragment);
}
