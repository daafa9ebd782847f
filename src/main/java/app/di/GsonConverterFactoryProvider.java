/*
 * Builds Retrofit's GsonConverterFactory around a Gson via NetworkModule; RetrofitProvider takes
 * this factory, and a null result throws NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GsonConverterFactoryProvider {
  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule module, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.createGsonConverterFactory(gson));
  }
}
