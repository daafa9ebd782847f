/*
 * Hilt_BogoPizzaCustomizationActivity casts its component to this and calls injectActivity once,
 * when the context is available.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization;

/**
 * Injects a {@link BogoPizzaCustomizationActivity}.
 */
public interface BogoPizzaCustomizationActivityInjector {

  void injectActivity(BogoPizzaCustomizationActivity activity);
}
