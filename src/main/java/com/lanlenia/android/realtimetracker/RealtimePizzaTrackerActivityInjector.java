/*
 * Contract the activity component implements to inject RealtimePizzaTrackerActivity members.
 */
package com.lanlenia.android.realtimetracker;

public interface RealtimePizzaTrackerActivityInjector {
  void injectRealtimePizzaTrackerActivity(RealtimePizzaTrackerActivity arg);
}
