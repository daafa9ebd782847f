/*
 * Hilt_BogoPizzaToppingActivity casts its component to this and calls injectActivity once, when
 * the context is available.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping;

/**
 * Injects a {@link BogoPizzaToppingActivity}.
 */
public interface BogoPizzaToppingActivityInjector {

  void injectActivity(BogoPizzaToppingActivity activity);
}
