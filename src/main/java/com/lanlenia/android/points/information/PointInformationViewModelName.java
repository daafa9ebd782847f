/*
 * Supplies the fixed ViewModel class name that PointInformationViewModelLookup passes through its
 * null check.
 */
package com.lanlenia.android.points.information;

public final class PointInformationViewModelName {
  public static String getViewModelName() {
    return "com.lanlenia.android.points.information.PointInformationViewModel";
  }
}
