package com.lanlenia.android.more.settings;

// Implemented by the generated component to inject a SettingsActivity.
public interface SettingsActivityInjector {
  /**
   * Called once per activity, from Hilt_SettingsActivity.injectIfNeeded.
   */
  void inject(SettingsActivity activity);
}
