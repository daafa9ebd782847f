package app.di;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.user.UserSession;

import http.RequestInterceptor;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class PackageInterceptorProvider implements ViewModelKeyProvider {
  public static RequestInterceptor provideInterceptor(NetworkModule module, Context context, PackageInfo pkgInfo,
      UserSession userSession) {
    // Builds the request interceptor from package info and the user session, and
    // RequestClientProvider takes the result.
    return ClassNameHelper.checkNotNullFromProvides(module.createAuthInterceptor(context, pkgInfo, userSession));
  }
}
