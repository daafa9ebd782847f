/*
 * Creates the OkHttp response Cache through NetworkModule.createHttpCache for the given
 * Application, throwing NullPointerException if none is returned.
 */
package app.di;

import android.app.Application;

import okhttp3.Cache;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApplicationServiceProvider {
  public static Cache provideHttpCache(NetworkModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.createHttpCache(application));
  }
}
