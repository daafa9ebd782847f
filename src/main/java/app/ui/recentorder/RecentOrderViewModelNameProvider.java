package app.ui.recentorder;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class RecentOrderViewModelNameProvider implements ViewModelKeyProvider {
  public static String provideViewModelName() {
    // Exposes that class name as a provided value.
    return ClassNameHelper.checkNotNullFromProvides(RecentOrderViewModelKey.getViewModelClassName());
  }
}
