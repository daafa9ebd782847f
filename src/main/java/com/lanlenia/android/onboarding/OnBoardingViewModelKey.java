package com.lanlenia.android.onboarding;

public final class OnBoardingViewModelKey implements providers.ViewModelKeyProvider {

  public static String getKey() {
    // The key comes from a fixed string, so moving or renaming OnBoardingViewModel needs this name
    // updated.
    return helpers.ClassNameHelper.toKey(OnBoardingViewModelClassName.getClassName());
  }
}
