package com.lanlenia.android.bogo.calnorix.torvetia;

/**
 * Injects a {@link BogoTorveTiaActivity}.
 */
public interface BogoTorveTiaActivityInjector {

  /**
   * generatedComponent() must return an object implementing this, or the cast in injectOnce throws
   * ClassCastException.
   */
  void injectActivity(BogoTorveTiaActivity activity);
}
