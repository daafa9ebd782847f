/*
 * Returns OkHttp's own HttpLoggingInterceptor made by NetworkModule.createLoggingInterceptor; a
 * null result throws NullPointerException.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApiServiceProvider {
  public static HttpLoggingInterceptor provideApiService(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.createLoggingInterceptor());
  }
}
