/*
 * Declares the member-injection call that RecentOrderDialogBase.inject makes on the generated
 * component after casting it to this type.
 */
package app.ui.recentorder;

import com.lanlenia.android.recentorderdialog.RecentOrderDialogFragment;

public interface RecentOrderDialogInjector {
  void injectRecentOrderDialogFragment(RecentOrderDialogFragment recentOrderDialogFragment);
}
