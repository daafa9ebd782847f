/*
 * Creates the OkHttp Interceptor from NetworkModule.createAuthInterceptor using a Context, the
 * PackageInfo and the UserSession; RequestClientProvider takes it as its Interceptor argument, and
 * a null result throws.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.user.UserSession;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PackageInterceptorProvider {
  public static Interceptor provideInterceptor(NetworkModule module, Context context, PackageInfo pkgInfo,
      UserSession userSession) {
    return Preconditions.checkNotNullFromProvides(module.createAuthInterceptor(context, pkgInfo, userSession));
  }
}
