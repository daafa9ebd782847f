package app.di;

import android.content.Context;

import app.httplog.HttpLoggingInterceptor;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class AnalyticsHelperProvider implements ViewModelKeyProvider {
  public static HttpLoggingInterceptor provideHttpLogInterceptor(NetworkModule module,
      Context context) {
    // Unlike the other network-module providers here, this one calls a provide method and also
    // needs a Context.
    return ClassNameHelper.checkNotNullFromProvides(module.provideHttpLogInterceptor(context));
  }
}
