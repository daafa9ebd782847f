package app.di;

import api.PizzaApi;
import retrofit2.Retrofit;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class AuthApiProvider implements ViewModelKeyProvider {
  public static PizzaApi provideAuthApi(NetworkModule module, Retrofit retrofit) {
    // Creates this API interface on the Retrofit passed in.
    return ClassNameHelper.checkNotNullFromProvides(module.createPizzaApi(retrofit));
  }
}
