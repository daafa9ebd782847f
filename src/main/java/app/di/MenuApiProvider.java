package app.di;

import api.TrackingApi;
import http.HttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class MenuApiProvider implements ViewModelKeyProvider {
  public static TrackingApi provideTrackingApi(NetworkModule module, GsonConverterFactory gsonFactory,
      HttpClient retrofitClient) {
    // Like the survey API, this is built from the factory and HttpClient instead of from a
    // Retrofit.
    return ClassNameHelper.checkNotNullFromProvides(module.createTrackingApi(gsonFactory, retrofitClient));
  }
}
