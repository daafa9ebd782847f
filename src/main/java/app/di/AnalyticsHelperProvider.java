/*
 * Builds the app.httplog HttpLoggingInterceptor, which is distinct from OkHttp's class of the same
 * name, from NetworkModule and a Context; a null result throws NullPointerException.
 */
package app.di;

import android.content.Context;

import app.httplog.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AnalyticsHelperProvider {
  public static HttpLoggingInterceptor provideHttpLogInterceptor(NetworkModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideHttpLogInterceptor(context));
  }
}
