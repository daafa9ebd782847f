package app.di;

import app.httplog.HttpLoggingInterceptor;

import http.HttpCache;
import http.HttpClient;
import http.RequestInterceptor;
import logging.LoggingInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RequestClientProvider {
  public static HttpClient provideHttpClient(NetworkModule module, RequestInterceptor interceptor,
      LoggingInterceptor loggingInterceptor, HttpCache cache, HttpLoggingInterceptor logInterceptor) {
    // Needs the interceptor, logging interceptor, cache and log interceptor, so all four of their
    // providers must resolve before this one.
    return Preconditions.checkNotNullFromProvides(module.createHttpClient(interceptor, loggingInterceptor, cache, logInterceptor));
  }
}
