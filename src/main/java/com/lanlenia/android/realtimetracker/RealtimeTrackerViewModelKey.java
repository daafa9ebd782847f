/*
 * Supplies the realtime tracker view model class name as a key string, throwing if it is null.
 */
package com.lanlenia.android.realtimetracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealtimeTrackerViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RealtimeTrackerViewModelName.getClassName());
  }
}
