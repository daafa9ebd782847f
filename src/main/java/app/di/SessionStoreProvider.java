/*
 * Creates UserPreferenceStorage for a Context via AppModule.INSTANCE.provideUserPreferenceStorage;
 * SessionProvider takes this type, and a null result throws NullPointerException.
 */
package app.di;

import android.content.Context;

import userprefs.UserPreferenceStorage;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionStoreProvider {
  public static UserPreferenceStorage provideUserPreferenceStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPreferenceStorage(context));
  }
}
