/*
 * Provides the class name from RecentOrderViewModelKey through checkNotNullFromProvides, which
 * always passes because the value is a literal.
 */
package app.ui.recentorder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RecentOrderViewModelNameProvider {
  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(RecentOrderViewModelKey.getViewModelClassName());
  }
}
