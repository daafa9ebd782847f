/*
 * Returns the view model's fully qualified class name as text.
 */
package com.lanlenia.android.onboarding;

public final class OnBoardingViewModelClassName {

  public static String getClassName() {
    return "com.lanlenia.android.onboarding.OnBoardingViewModel";
  }
}
