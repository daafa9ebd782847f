/*
 * Returns a PreferenceStorage, not a CartStore, made by AppModule.INSTANCE.provideCartStorage from
 * a Context; a null result throws NullPointerException.
 */
package app.di;

import android.content.Context;

import cartstorage.PreferenceStorage;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CartStoreProvider {
  public static PreferenceStorage provideCartStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCartStorage(context));
  }
}
