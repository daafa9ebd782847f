/*
 * Builds the CartStore from a Context, a Gson and the PreferenceStorage type that
 * CartStoreProvider returns, via AppModule.INSTANCE.provideCartRepository; a null result throws.
 */
package app.di;

import android.content.Context;

import cartstorage.CartStore;
import cartstorage.PreferenceStorage;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CartRepositoryProvider {
  public static CartStore provideCartRepository(Context context, Gson gson,
      PreferenceStorage preferenceStorage) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCartRepository(context, gson, preferenceStorage));
  }
}
