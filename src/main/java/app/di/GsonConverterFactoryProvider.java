package app.di;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class GsonConverterFactoryProvider implements ViewModelKeyProvider {
  /**
   * The returned factory is the input that RetrofitProvider and the survey and tracking API
   * providers take.
   */
  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule module, Gson gson) {
    return ClassNameHelper.checkNotNullFromProvides(module.createGsonConverterFactory(gson));
  }
}
