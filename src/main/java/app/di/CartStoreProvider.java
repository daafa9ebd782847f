package app.di;

import android.content.Context;

import cartstorage.PreferenceStorage;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class CartStoreProvider implements ViewModelKeyProvider {
  public static PreferenceStorage provideCartStorage(Context context) {
    // Despite its name, this returns the PreferenceStorage that the cart repository is built on.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideCartStorage(context));
  }
}
