package app.di;

import android.content.Context;
import android.content.pm.PackageInfo;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class PackageInfoProvider implements ViewModelKeyProvider {
  public static PackageInfo providePackageInfo(Context context) {
    // Reads PackageInfo through AppModule, and PackageInterceptorProvider takes the result.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.providePackageInfo(context));
  }
}
