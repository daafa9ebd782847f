/*
 * Assembles the OkHttpClient with NetworkModule.createHttpClient from the Interceptor, OkHttp's
 * logging interceptor, the Cache and the app.httplog logging interceptor, in that parameter order;
 * a null client throws NullPointerException.
 */
package app.di;

import app.httplog.HttpLoggingInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RequestClientProvider {
  public static OkHttpClient provideHttpClient(NetworkModule module, Interceptor interceptor,
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor, Cache cache, HttpLoggingInterceptor logInterceptor) {
    return Preconditions.checkNotNullFromProvides(module.createHttpClient(interceptor, loggingInterceptor, cache, logInterceptor));
  }
}
