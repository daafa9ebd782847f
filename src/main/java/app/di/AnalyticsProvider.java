package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class AnalyticsProvider implements ViewModelKeyProvider {
  public static EcommerceAnalytics provideEcommerceAnalytics(FirebaseAnalytics firebaseAnalytics) {
    // Wraps the FirebaseAnalytics instance, so FirebaseAnalyticsProvider must resolve first, and
    // the wrapper is what callers receive.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsWrapper(firebaseAnalytics));
  }
}
