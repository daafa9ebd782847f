package app.di;

import android.content.Context;

import cartstorage.CartStore;
import cartstorage.PreferenceStorage;

import com.google.gson.Gson;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class CartRepositoryProvider implements ViewModelKeyProvider {
  public static CartStore provideCartRepository(Context context, Gson gson,
      PreferenceStorage preferenceStorage) {
    // Needs the PreferenceStorage from CartStoreProvider, and the CartStore it returns is what
    // CartProvider takes.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideCartRepository(context, gson, preferenceStorage));
  }
}
