/*
 * Supplies the fixed ViewModel class name that EarnPointViewModelLookup passes through its null
 * check.
 */
package com.lanlenia.android.points.earnpoint;

public final class EarnPointViewModelName {
  public static String getViewModelName() {
    return "com.lanlenia.android.points.earnpoint.EarnPointViewModel";
  }
}
