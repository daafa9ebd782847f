/*
 * Returns the fully qualified realtime tracker view model class name.
 */
package com.lanlenia.android.realtimetracker;

public final class RealtimeTrackerViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.realtimetracker.RealtimeTrackerViewModel";
  }
}
