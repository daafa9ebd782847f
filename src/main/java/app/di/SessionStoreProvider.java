package app.di;

import android.content.Context;

import userprefs.UserPreferenceStorage;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class SessionStoreProvider implements ViewModelKeyProvider {
  public static UserPreferenceStorage provideUserPreferenceStorage(Context context) {
    // Supplies the user preference storage that SessionProvider builds its UserSession on.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPreferenceStorage(context));
  }
}
