/*
 * Supplies the Gson from AppModule.INSTANCE.createGson, throwing NullPointerException if it is
 * null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GsonProvider {
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createGson());
  }
}
