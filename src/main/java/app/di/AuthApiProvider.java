/*
 * Creates the PizzaApi from a built Retrofit via NetworkModule.createPizzaApi, rejecting a null
 * result with NullPointerException.
 */
package app.di;

import api.PizzaApi;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AuthApiProvider {
  public static PizzaApi provideAuthApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createPizzaApi(retrofit));
  }
}
