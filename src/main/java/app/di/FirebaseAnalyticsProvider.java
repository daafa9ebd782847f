/*
 * Gets FirebaseAnalytics for a Context from AppModule.INSTANCE.provideFirebaseAnalytics;
 * AnalyticsProvider consumes this type, and a null result throws NullPointerException.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseAnalyticsProvider {
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
