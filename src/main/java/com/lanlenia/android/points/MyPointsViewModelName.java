/*
 * Supplies the fixed ViewModel class name that MyPointsViewModelLookup passes through its null
 * check.
 */
package com.lanlenia.android.points;

public final class MyPointsViewModelName {
  public static String getViewModelName() {
    return "com.lanlenia.android.points.MyPointsViewModel";
  }
}
