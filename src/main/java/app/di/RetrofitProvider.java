package app.di;

import http.HttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class RetrofitProvider implements ViewModelKeyProvider {
  public static Retrofit provideRetrofit(NetworkModule module, GsonConverterFactory gsonFactory,
      HttpClient retrofitClient) {
    // Joins the converter factory and the HTTP client into the Retrofit that the providers taking
    // a Retrofit use.
    return ClassNameHelper.checkNotNullFromProvides(module.createRetrofit(gsonFactory, retrofitClient));
  }
}
