package app.di;

import app.user.UserSession;

import userprefs.UserPreferenceStorage;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class SessionProvider implements ViewModelKeyProvider {
  public static UserSession provideUserSession(UserPreferenceStorage userPreferenceStorage) {
    // Builds the session from preference storage, so SessionStoreProvider must resolve first.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideUserManager(userPreferenceStorage));
  }
}
