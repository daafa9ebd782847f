package com.lanlenia.android.realtimetracker;

import keys.ViewModelKeyProvider;
import naming.ClassNameHelper;

/**
 * The key is derived from the class name, so it stays in step with RealtimeTrackerViewModelName.
 */
public final class RealtimeTrackerViewModelKey implements ViewModelKeyProvider {
  public static String getKey() {
    return ClassNameHelper.toKey(RealtimeTrackerViewModelName.getClassName());
  }
}
