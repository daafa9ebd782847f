package app.di;

import logging.LoggingInterceptor;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ApiServiceProvider implements ViewModelKeyProvider {
  public static LoggingInterceptor provideApiService(NetworkModule module) {
    // Despite the method name, this returns the logging interceptor that RequestClientProvider
    // takes.
    return ClassNameHelper.checkNotNullFromProvides(module.createLoggingInterceptor());
  }
}
