/*
 * Supplies that class name as the view model key, passed through Dagger's non-null check.
 */
package com.lanlenia.android.onboarding;

public final class OnBoardingViewModelKey {

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnBoardingViewModelClassName.getClassName());
  }
}
