package app.di;

import android.app.job.JobScheduler;
import android.content.Context;

import cartstorage.CartStore;

import com.lanlenia.android.common.entity.cart.Cart;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class CartProvider implements ViewModelKeyProvider {
  public static Cart provideCart(CartStore cartStore, Context context, JobScheduler jobScheduler) {
    // The cart is built on a CartStore, so CartRepositoryProvider must resolve before this one.
    return ClassNameHelper.checkNotNullFromProvides(AppModule.INSTANCE.provideCart(cartStore, context, jobScheduler));
  }
}
