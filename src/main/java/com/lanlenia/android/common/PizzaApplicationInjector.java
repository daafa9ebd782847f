package com.lanlenia.android.common;

/**
 * Hilt_PizzaApplication casts the application's component to this type to inject the application.
 */
public interface PizzaApplicationInjector {
  void injectApplication(PizzaApplication application);
}
