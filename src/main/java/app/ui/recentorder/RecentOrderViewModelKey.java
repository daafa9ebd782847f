/*
 * Returns the recent-order dialog view model's fully qualified class name as a fixed string.
 */
package app.ui.recentorder;

public final class RecentOrderViewModelKey {
  public static String getViewModelClassName() {
    return "com.lanlenia.android.recentorderdialog.RecentOrderDialogViewModel";
  }
}
