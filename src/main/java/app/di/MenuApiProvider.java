package app.di;

import api.TrackingApi;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MenuApiProvider {
  public static TrackingApi provideTrackingApi(NetworkModule module, GsonConverterFactory gsonFactory,
      OkHttpClient retrofitClient) {
    // Like the survey API, this is built from the factory and OkHttpClient instead of from a
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(module.createTrackingApi(gsonFactory, retrofitClient));
  }
}
