package app.di;

import android.app.Application;

import http.HttpCache;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class ApplicationServiceProvider implements ViewModelKeyProvider {
  public static HttpCache provideHttpCache(NetworkModule module, Application application) {
    // Takes the Application rather than any Context, and the cache it returns is an input to
    // RequestClientProvider.
    return ClassNameHelper.checkNotNullFromProvides(module.createHttpCache(application));
  }
}
