package com.lanlenia.android.bogo.calnorix;

/**
 * Injects a {@link BogoCalnoRixActivity}.
 */
public interface BogoCalnoRixActivityInjector {

  /**
   * generatedComponent() must return an object implementing this, or the cast in injectOnce throws
   * ClassCastException.
   */
  void injectActivity(BogoCalnoRixActivity bogoCalnoRixActivity);
}
