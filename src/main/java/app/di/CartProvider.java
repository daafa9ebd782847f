/*
 * Obtains the Cart from AppModule.INSTANCE.provideCart using the CartStore, a Context and the
 * JobScheduler; a null Cart throws NullPointerException instead of being injected.
 */
package app.di;

import android.app.job.JobScheduler;
import android.content.Context;

import cartstorage.CartStore;

import com.lanlenia.android.common.entity.cart.Cart;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CartProvider {
  public static Cart provideCart(CartStore cartStore, Context context, JobScheduler jobScheduler) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCart(cartStore, context, jobScheduler));
  }
}
