package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class FirebaseAnalyticsProvider implements ViewModelKeyProvider {
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // Needs only a Context, and AnalyticsProvider wraps the instance it returns.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
