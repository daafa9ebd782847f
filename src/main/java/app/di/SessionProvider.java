/*
 * Builds the UserSession from UserPreferenceStorage via AppModule.INSTANCE.provideUserManager;
 * SessionStoreProvider returns that storage type, and a null result throws.
 */
package app.di;

import app.user.UserSession;

import userprefs.UserPreferenceStorage;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionProvider {
  public static UserSession provideUserSession(UserPreferenceStorage userPreferenceStorage) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserManager(userPreferenceStorage));
  }
}
