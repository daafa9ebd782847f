package app.di;

import api.SurveyApi;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OrderApiProvider {
  public static SurveyApi provideSurveyApi(NetworkModule module, GsonConverterFactory gsonFactory,
      OkHttpClient retrofitClient) {
    // Built from the converter factory and OkHttpClient directly, rather than from a Retrofit like
    // the loyalty API.
    return Preconditions.checkNotNullFromProvides(module.createSurveyApi(gsonFactory, retrofitClient));
  }
}
