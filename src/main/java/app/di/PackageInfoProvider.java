/*
 * Obtains PackageInfo for a Context via AppModule.INSTANCE.providePackageInfo;
 * PackageInterceptorProvider needs it, and a null result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PackageInfoProvider {
  public static PackageInfo providePackageInfo(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePackageInfo(context));
  }
}
