/*
 * Builds the Retrofit from the GsonConverterFactory and an OkHttpClient via
 * NetworkModule.createRetrofit; the PizzaApi, LoyaltyApi and DorbeTorApi providers take a
 * Retrofit.
 */
package app.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RetrofitProvider {
  public static Retrofit provideRetrofit(NetworkModule module, GsonConverterFactory gsonFactory,
      OkHttpClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(module.createRetrofit(gsonFactory, retrofitClient));
  }
}
