/*
 * Wraps a FirebaseAnalytics, the type FirebaseAnalyticsProvider returns, into the
 * EcommerceAnalytics from AppModule.INSTANCE.provideAnalyticsWrapper; a null result throws
 * NullPointerException.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsProvider {
  public static EcommerceAnalytics provideEcommerceAnalytics(FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsWrapper(firebaseAnalytics));
  }
}
