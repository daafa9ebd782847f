package com.lanlenia.android.more.settings;

// Implemented by the generated component to inject a SettingsFragment.
public interface SettingsFragmentInjector {
  /**
   * Called once per fragment, from Hilt_SettingsFragment.injectIfNeeded.
   */
  void inject(SettingsFragment fragment);
}
