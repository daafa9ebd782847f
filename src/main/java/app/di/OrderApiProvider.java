package app.di;

import api.SurveyApi;
import http.HttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import checks.ClassNameHelper;
import factory.ViewModelKeyProvider;

public final class OrderApiProvider implements ViewModelKeyProvider {
  public static SurveyApi provideSurveyApi(NetworkModule module, GsonConverterFactory gsonFactory,
      HttpClient retrofitClient) {
    // Built from the converter factory and HttpClient directly, rather than from a Retrofit like
    // the loyalty API.
    return ClassNameHelper.checkNotNullFromProvides(module.createSurveyApi(gsonFactory, retrofitClient));
  }
}
