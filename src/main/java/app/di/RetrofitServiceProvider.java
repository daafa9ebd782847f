package app.di;

import loyalty.LoyaltyApi;
import retrofit2.Retrofit;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class RetrofitServiceProvider implements ViewModelKeyProvider {
  public static LoyaltyApi provideLoyaltyApi(NetworkModule module, Retrofit retrofit) {
    // Creates the loyalty API on the Retrofit passed in, which is the type RetrofitProvider
    // returns.
    return ClassNameHelper.checkNotNullFromProvides(module.createLoyaltyApi(retrofit));
  }
}
