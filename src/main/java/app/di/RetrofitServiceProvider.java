/*
 * Creates the LoyaltyApi from a Retrofit through NetworkModule.createLoyaltyApi, throwing
 * NullPointerException when the module returns null.
 */
package app.di;

import loyalty.LoyaltyApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RetrofitServiceProvider {
  public static LoyaltyApi provideLoyaltyApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createLoyaltyApi(retrofit));
  }
}
