package app.di;

import api.TrackingApi;
import http.HttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MenuApiProvider {
  public static TrackingApi provideTrackingApi(NetworkModule module, GsonConverterFactory gsonFactory,
      HttpClient retrofitClient) {
    // Like the survey API, this is built from the factory and HttpClient instead of from a
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(module.createTrackingApi(gsonFactory, retrofitClient));
  }
}
