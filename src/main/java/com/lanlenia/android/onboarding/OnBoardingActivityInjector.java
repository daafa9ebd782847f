package com.lanlenia.android.onboarding;

// Implemented by the generated component to inject an OnBoardingActivity.
public interface OnBoardingActivityInjector {
  /**
   * Called once per activity, from Hilt_OnBoardingActivity.injectIfNeeded.
   */
  void inject(OnBoardingActivity activity);
}
